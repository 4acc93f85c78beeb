package Lb

import android.graphics.drawable.Drawable
import android.view.View

/** Toolbar icon helpers (shrunk name): [v] gives [drawable] as the icon of an item of [toolbar]. */
object c_2 {
    @JvmStatic
    fun v(toolbar: View, drawable: Drawable): Drawable = drawable
}
