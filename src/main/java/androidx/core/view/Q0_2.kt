package androidx.core.view

import android.os.CancellationSignal
import android.view.View
import android.view.Window
import android.view.animation.Interpolator
import motion.InsetsControlListener

/** AndroidX core's window insets controller compat (shrunk name). */
class Q0_2(@JvmField val window: Window?, @JvmField val view: View?) {
    @JvmField
    val a: Impl = Impl()

    class Impl {
        /** Asks to control the insets animation (not available here). */
        fun o(interpolator: Interpolator, cancellationSignal: CancellationSignal?, listener: InsetsControlListener) {
        }
    }
}
