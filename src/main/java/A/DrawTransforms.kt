package A

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** Draw-transform statics: [r] ends a transform, restoring the canvas and the saved size. */
@Suppress("ClassName")
object DrawTransforms {
    @JvmStatic
    fun r(context: DrawContext, size: Size) {
        context.canvas.restore()
        context.size = size
    }
}
