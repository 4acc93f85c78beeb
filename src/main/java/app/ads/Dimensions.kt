package app.ads

import android.content.res.Resources

/** dp to pixels at the device's screen density. */
object Dimensions {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
