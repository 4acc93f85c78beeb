package image

import android.graphics.Bitmap
import android.graphics.ColorSpace
import formats.ImageFormatType
import references.BitmapReference

/** A decoded image. */
interface DecodedImage

/** A decoded image with its extras. */
abstract class BaseDecodedImage : DecodedImage {
    @JvmField
    val extras = HashMap<String, Any?>()

    companion object {
        /** The extras an image may carry. */
        @JvmField
        val EXTRA_KEYS: Set<String> = setOf("is_rounded")
    }
}

/**
 * A still bitmap with its rotation and EXIF orientation. The image takes the bitmap out of the
 * reference it is made from, so the decoder closing that reference afterwards leaves it alone.
 */
class StaticBitmapImage(
    reference: BitmapReference,
    @JvmField val quality: ImageQuality,
    @JvmField val rotationAngle: Int,
    @JvmField val exifOrientation: Int,
) : BaseDecodedImage() {
    @JvmField
    val bitmap: Bitmap = reference.bitmap!!.also { reference.bitmap = null }
}

/** How complete an image's data is. */
class ImageQuality(@JvmField val quality: Int, @JvmField val isOfFullQuality: Boolean)

/** Encoded image bytes; [parseMetadata] reads format, size and orientation from them. */
class EncodedImageHolder(@JvmField val bytes: ByteArray) {
    @JvmField
    var imageFormat: ImageFormatType = ImageFormatType.UNKNOWN
    @JvmField
    var width = -1
    @JvmField
    var height = -1
    @JvmField
    var rotationAngle = 0
    @JvmField
    var exifOrientation = 0
    @JvmField
    var colorSpace: ColorSpace? = null

    fun parseMetadata() {
        imageFormat = formats.KnownImageFormats.detect(bytes)
        val options = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        width = options.outWidth
        height = options.outHeight
    }

    fun decodeBitmap(config: Bitmap.Config?): Bitmap? =
        android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size, android.graphics.BitmapFactory.Options().apply { inPreferredConfig = config })
}
