/*
 * Runs a caller block on a Compose graphics layer scope through a modifier.
 */
package layers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

object LayerModifiers {
    fun withLayer(modifier: Modifier, block: (Any?) -> Any?): Modifier = modifier.graphicsLayer { block(this) }
}
