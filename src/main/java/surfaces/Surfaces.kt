/*
 * Draws a Material-style surface as a box layout. The background is drawn with the given colour
 * and shape, and the content lambda is emitted inside the box.
 */
package surfaces

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.dispatch4.ContentLambda
import drawing.Drawing
import layout.BoxLayout
import layout.NodeEmitter

object Surfaces {
    /** Material's Surface: a box of [shape] in [color] (ARGB) holding [content]. */
    fun surface(modifier: Modifier?, shape: Shape, color: Long, border: Any?, content: ContentLambda, composer: Composer, flags: Int) {
        val background = Drawing.background(modifier ?: Modifier, color, shape)
        // The content is placed at the top start of the box.
        NodeEmitter.emit(composer, background, BoxLayout.measurePolicy(androidx.compose.ui.Alignment.TopStart, true)) {
            content.invoke(composer, 0)
        }
    }
}
