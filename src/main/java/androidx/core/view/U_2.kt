package androidx.core.view

import android.view.View

/** AndroidX core's view compat from API 30 (shrunk name): the view's insets controller. */
object U_2 {
    @JvmStatic
    fun c(view: View): Q0_2? = null
}
