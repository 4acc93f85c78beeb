package imageloading

import android.graphics.Bitmap

/** The end of a bitmap load: the bitmap, or why it failed. */
interface BitmapLoadCallback {
    fun onBitmapLoaded(bitmap: Bitmap)

    fun onFailure(error: Exception)
}
