package R7

import android.graphics.Rect

/** Makes the drawable backend of a decoded animated image (shrunk name). */
interface AnimatedDrawableBackendProvider {
    fun c(imageResult: g5.h_2, bounds: Rect?): AnimatedDrawableBackend
}
