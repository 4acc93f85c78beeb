/*
 * Draws a context menu item's icon as a Compose Image, turning a Drawable or a platform Icon into
 * a bitmap first. The composable lambdas are called directly as plain functions that take the
 * Composer and the change flags, so callers can drive them without composable code. One shared
 * instance serves all callers.
 */
package app.bridge3

import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap

/** Draws a text context menu item's icon, from a drawable or an Icon. */
class IconRenderer {
    private val drawableImage: @Composable (Drawable) -> Unit = { drawable -> Image(drawable.toBitmap().asImageBitmap(), null) }

    /**
     * If the Icon's drawable fails to load, nothing is drawn.
     */
    private val iconImage: @Composable (Icon) -> Unit = { icon ->
        val drawable = icon.loadDrawable(LocalContext.current)
        if (drawable != null) Image(drawable.toBitmap().asImageBitmap(), null)
    }

    @Suppress("UNCHECKED_CAST")
    fun drawDrawable(drawable: Drawable, composer: Composer, changed: Int) {
        (drawableImage as (Drawable, Composer, Int) -> Unit)(drawable, composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    fun drawIcon(icon: Icon, composer: Composer, changed: Int) {
        (iconImage as (Icon, Composer, Int) -> Unit)(icon, composer, changed)
    }

    companion object {
        @JvmField
        val instance = IconRenderer()
    }
}
