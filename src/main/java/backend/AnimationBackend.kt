package backend

import android.graphics.Rect
import drawables.AnimationUtil
import images.DecodedAnimation

/** Draws a decoded animation's frames into its bounds. */
class AnimationBackend(
    @JvmField val util: AnimationUtil?,
    @JvmField val animation: DecodedAnimation,
    @JvmField val bounds: Rect,
    @JvmField val downscale: Boolean,
)

interface AnimationBackendProvider {
    fun provide(result: DecodedAnimation, rect: Rect): AnimationBackend
}
