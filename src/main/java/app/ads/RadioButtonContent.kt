package app.ads

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes image bytes, sampled down by powers of two until both sides fit [maxDimension] (0: any size). */
object RadioButtonContent {
    @JvmStatic
    fun decodeBitmap(size: Int, maxDimension: Int, data: ByteArray): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, size, bounds)
        var sample = 1
        while (maxDimension > 0 && maxOf(bounds.outWidth, bounds.outHeight) / sample > maxDimension) sample *= 2
        return BitmapFactory.decodeByteArray(data, 0, size, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("Could not decode image")
    }
}
