/*
 * Turns a function that takes the layer scope into Compose's graphicsLayer modifier.
 */
package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

/** Compose's graphicsLayer modifier. */
object GraphicsModifiers {
    /**
     * Appends the layer after the elements modifier already has.
     */
    fun withBlock(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer { block(this) }
}
