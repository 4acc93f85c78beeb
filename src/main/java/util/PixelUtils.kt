package util

import android.content.res.Resources

/** Pixel and dp conversions with the system display density. */
object PixelUtils {
    @JvmStatic
    fun toDp(px: Float): Float = px / Resources.getSystem().displayMetrics.density
}
