package backend

import android.graphics.Rect
import com.facebook.animated.gif.GifImage
import drawables.AnimationUtil
import images.DecodedAnimation

/** Draws a decoded animation's frames into its bounds (animated.AnimatedBackend names it too). */
class AnimationBackend(
    @JvmField val util: AnimationUtil?,
    @JvmField val animation: DecodedAnimation,
    @JvmField val bounds: Rect,
    @JvmField val downscale: Boolean,
) {
    /** The animated image drawn, whose frame and loop counts TypedHolder kind 10 reads. */
    val info: GifImage get() = animation.payload as GifImage
}

/** Gives the backend for an animated image's result within its bounds (DelegatingWrapper kind 11). */
interface AnimationBackendProvider {
    fun provide(result: DecodedAnimation, rect: Rect): AnimationBackend

    /** The name ExoPlayerAdapter's drawable factory calls it by. */
    fun get(result: DecodedAnimation, rect: Rect): AnimationBackend = provide(result, rect)
}
