package backend

import android.graphics.Rect

/** An animated image's frame source sized to its bounds. */
class AnimatedBackend(@JvmField val result: Any?, @JvmField val bounds: Rect)

/** Gives the backend for an animated image's result within its bounds. */
class AnimatedBackendProvider {
    fun get(result: Any?, rect: Rect): AnimatedBackend = AnimatedBackend(result, rect)
}
