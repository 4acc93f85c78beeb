package androidx.core.view

import android.view.View

/** AndroidX core's view compat (shrunk name): `a(view)` gives the view's root window insets. */
object P_2 {
    class Insets(@JvmField val a: Impl)

    class Impl(private val insets: android.view.WindowInsets) {
        /** Whether insets of this type mask are visible. */
        fun u(typeMask: Int): Boolean = insets.isVisible(typeMask)
    }

    @JvmStatic
    fun a(view: View): Insets? = view.rootWindowInsets?.let { Insets(Impl(it)) }
}
