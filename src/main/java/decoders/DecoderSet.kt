package decoders

import decodeoptions.DecodingOptions
import image.DecodedImage
import image.EncodedImageHolder
import image.ImageQuality
import image.StaticBitmapImage
import platform.BitmapDecoder
import references.BitmapReference

/** The decoders by format: the platform's for stills, and optional GIF, animated WebP and custom ones. */
class DecoderSet(@JvmField val platformDecoder: BitmapDecoder) {
    @JvmField
    var gifDecoder: Any? = null
    @JvmField
    var webpDecoder: Any? = null
    @JvmField
    var customDecoder: Any? = null

    /** A still image decoded by the platform. */
    fun decodeStatic(encodedImage: EncodedImageHolder, options: DecodingOptions): DecodedImage? {
        val bitmap = encodedImage.decodeBitmap(options.bitmapConfig) ?: return null
        return StaticBitmapImage(BitmapReference(bitmap), ImageQuality(100, true), encodedImage.rotationAngle, encodedImage.exifOrientation)
    }
}
