package animatedimages

import backend.AnimationBackendProvider
import com.facebook.animated.gif.GifImage
import decodeoptions.DecodingOptions
import image.DecodedImage

/** Makes animated images from decoded GIFs; [gifDecoder] is set once the GIF module is there. */
class AnimatedFrameFactory(@JvmField val backendProvider: AnimationBackendProvider, @JvmField val executor: Any?, @JvmField val platformDecoder: Any?) {
    /** An animated image: the decoded GIF and where it came from. */
    class AnimatedImage(@JvmField val source: String?, @JvmField val image: GifImage) : DecodedImage

    companion object {
        @JvmField
        var gifDecoder: Any? = null

        @JvmStatic
        fun buildImage(source: String?, options: DecodingOptions, image: GifImage): DecodedImage = AnimatedImage(source, image)
    }
}
