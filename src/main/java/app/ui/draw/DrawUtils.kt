/*
 * Draws a GraphicsLayer's recorded content into a given DrawScope by forwarding to Compose's
 * drawLayer extension, adding nothing.
 */
package app.ui.draw

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

object DrawUtils {
    /** Draws what [layer] recorded. */
    @JvmStatic
    fun drawBrush(scope: DrawScope, layer: GraphicsLayer) = scope.drawLayer(layer)
}
