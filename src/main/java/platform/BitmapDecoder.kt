/*
 * Decodes a held JPEG through the platform's BitmapFactory with the given config and optional
 * color space, and wraps the bitmap in a BitmapReference.
 */
package platform

import android.graphics.Bitmap
import android.graphics.ColorSpace
import image.EncodedImageHolder
import references.BitmapReference

/** Decodes images with the platform's decoder. */
class BitmapDecoder {
    fun decodeJpeg(encodedImage: EncodedImageHolder, config: Bitmap.Config, length: Int, colorSpace: ColorSpace?): BitmapReference {
        // Never reads past the array: a length of 5000 on 4096 bytes decodes 4096 bytes.
        val bitmap = android.graphics.BitmapFactory.decodeByteArray(encodedImage.bytes, 0, minOf(length, encodedImage.bytes.size),
            android.graphics.BitmapFactory.Options().apply { inPreferredConfig = config; if (colorSpace != null) inPreferredColorSpace = colorSpace })
            ?: throw IllegalStateException("Could not decode the JPEG")
        return BitmapReference(bitmap)
    }
}
