package drawable

import android.graphics.drawable.Drawable
import image.DecodedImage

/** Makes drawables for the decoded images it supports. */
interface ImageDrawableFactory {
    fun supportsImage(image: DecodedImage): Boolean

    fun createDrawable(image: DecodedImage): Drawable?
}
