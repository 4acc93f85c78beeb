package bitmaps

import android.graphics.Bitmap

/** Creates the bitmaps animation frames are drawn into. */
class FrameBitmapFactory {
    fun create(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
}
