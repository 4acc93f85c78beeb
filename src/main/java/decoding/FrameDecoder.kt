/*
 * Declares one call that turns an encoded animated frame, with its length, quality and options,
 * into an image.
 */
package decoding

import decodeoptions.DecodingOptions
import frames.EncodedFrame
import image.DecodedImage
import image.ImageQuality

/** Decodes an animated image. */
interface FrameDecoder {
    fun decodeAnimated(frame: EncodedFrame, length: Int, quality: ImageQuality, options: DecodingOptions): DecodedImage
}
