package animatedimages

import app.ui2.StateHolder
import backend.AnimationBackendProvider
import com.facebook.animated.gif.GifImage
import decodeoptions.DecodingOptions
import image.AnimatedDecodedImage
import image.DecodedImage

/** Makes animated images from decoded GIFs; [gifDecoder] is set once the GIF module is there. */
class AnimatedFrameFactory(@JvmField val backendProvider: AnimationBackendProvider, @JvmField val executor: Any?, @JvmField val platformDecoder: Any?) {
    companion object {
        @JvmField
        var gifDecoder: Any? = null

        /** The decoded GIF as the animated image ExoPlayerAdapter's drawable factory draws: its result holds the GIF. */
        @JvmStatic
        fun buildImage(source: String?, options: DecodingOptions, image: GifImage): DecodedImage =
            AnimatedDecodedImage(StateHolder().apply { payload = image }, source)
    }
}
