package V1

import android.content.res.ColorStateList
import android.view.MenuItem

/** MenuItem calls of API 26 (shrunk name): tooltip [n], icon tint [c] and [k]. */
object MenuItemApi26 {
    @JvmStatic
    fun n(item: MenuItem, text: CharSequence?) {
        item.tooltipText = text
    }

    @JvmStatic
    fun c(item: MenuItem): ColorStateList? = item.iconTintList

    @JvmStatic
    fun k(item: MenuItem, tint: ColorStateList?) {
        item.iconTintList = tint
    }
}
