package appcompat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

/** AppCompat's drawable manager as a styled-attribute reader uses it: one instance and its resource manager. */
class DrawableManager private constructor() {
    @JvmField
    val resourceManager = ResourceManager()

    /** Loads drawables by id, AppCompat's way (vectors and tinted drawables included). */
    class ResourceManager {
        fun getDrawable(context: Context?, id: Int, failIfNotKnown: Boolean): Drawable? =
            AppCompatResources.getDrawable(context!!, id)
    }

    companion object {
        private val instance = DrawableManager()

        @JvmStatic
        fun get(): DrawableManager = instance
    }
}

/** Told when a font resource has loaded (AppCompat's font callback). */
typealias FontCallback = ResourcesCompat.FontCallback
