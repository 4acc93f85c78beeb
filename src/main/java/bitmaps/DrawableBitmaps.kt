package bitmaps

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

object DrawableBitmaps {
    /** AndroidX core's Drawable.toBitmap(width, height) with the default config ([defaults] is the defaults mask). */
    @JvmStatic
    fun toBitmap(drawable: Drawable, width: Int, height: Int, defaults: Int): Bitmap = drawable.toBitmap(width, height)
}
