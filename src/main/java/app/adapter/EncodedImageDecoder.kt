package app.adapter

import decodeoptions.DecodingOptions
import image.DecodedImage
import image.EncodedImageHolder
import image.ImageQuality

/** Decodes an encoded image. */
interface EncodedImageDecoder {
    fun decode(encodedImage: EncodedImageHolder, length: Int, qualityInfo: ImageQuality, options: DecodingOptions): DecodedImage?
}

/** An image that couldn't be decoded. */
class ImageDecodeException(message: String, @JvmField val encodedImage: EncodedImageHolder) : RuntimeException(message)
