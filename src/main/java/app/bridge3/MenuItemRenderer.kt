/*
 * Draws a menu item's label with BasicText by calling the composable lambda as a plain function.
 */
package app.bridge3

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Draws a text context menu item's label in its colour. */
object MenuItemRenderer {
    private val label: @Composable (String, Color) -> Unit = { text, color -> BasicText(text, color = { color }) }

    /**
     * The colour arrives as its packed ULong and is wrapped back into a Color.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(content: String, color: ULong, composer: Composer, changed: Int) {
        (label as (String, Color, Composer, Int) -> Unit)(content, Color(color), composer, changed)
    }
}
