package androidx.core.view

import android.graphics.Insets
import android.view.WindowInsetsAnimationController

/** AndroidX core's window insets animation helpers (shrunk name). */
object D_2 {
    /** Moves the controlled insets to `insets` at `fraction` of the animation. */
    @JvmStatic
    fun q(controller: WindowInsetsAnimationController, insets: Insets, fraction: Float) {
        controller.setInsetsAndAlpha(insets, 1f, fraction)
    }
}
