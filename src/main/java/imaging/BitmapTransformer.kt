package imaging

import android.graphics.Bitmap

/** Turns one bitmap into another (an image manipulation step). */
interface BitmapTransformer {
    fun transform(source: Bitmap): Bitmap
}
