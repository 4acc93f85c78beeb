package R7

import android.graphics.Rect

/** Makes the drawable backend of a decoded animated image (shrunk name). */
interface b_2 {
    fun c(imageResult: g5.h_2, bounds: Rect?): a_2
}
