package drawables

import android.graphics.drawable.Drawable
import images.CloseableImage

/** Turns decoded images of the kinds it supports into drawables. */
interface DrawableFactory {
    fun supportsImage(image: CloseableImage): Boolean

    fun loadDrawable(image: CloseableImage): Drawable?
}
