package drawable

import android.graphics.drawable.Drawable
import image.DecodedImage

/**
 * Makes drawables for the decoded images it supports. A factory overrides [createDrawable] or
 * [loadDrawable] (the name ObjectHolder's factory uses); each calls the other.
 */
interface ImageDrawableFactory {
    fun supportsImage(image: DecodedImage): Boolean

    fun createDrawable(image: DecodedImage): Drawable? = loadDrawable(image)

    fun loadDrawable(image: DecodedImage): Drawable? = createDrawable(image)
}
