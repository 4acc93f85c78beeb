package androidx.core.view

import android.view.WindowInsetsAnimationController
import graphics.EdgeInsets

/** AndroidX core's window insets animation controller compat (shrunk name): `a` holds the platform controller. */
class p0_2(@JvmField val a: Holder) {
    class Holder(@JvmField val controller: Any?)

    /** The current insets. */
    fun b(): EdgeInsets = EdgeInsets.fromPlatform((a.controller as WindowInsetsAnimationController).currentInsets)
}
