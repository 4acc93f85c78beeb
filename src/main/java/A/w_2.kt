package A

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** Draw-transform statics (shrunk name): [r] ends a transform, restoring the canvas and the saved size. */
@Suppress("ClassName")
object w_2 {
    @JvmStatic
    fun r(context: DrawContext, size: Size) {
        context.canvas.restore()
        context.size = size
    }
}
