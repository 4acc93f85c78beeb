package app.ui.props

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.packFloats

// ContentDrawScope's members under the shrunk names DrawWithContentFunction calls.

/** drawContent. */
fun ContentDrawScope.a() = drawContent()

/** The draw context. */
val ContentDrawScope.a: DrawContext get() = drawContext

/** The size drawn at, packed (Compose's Size). */
fun DrawContext.i(): Long = packFloats(size.width, size.height)

/** Records [block] into [layer] at [size] (a packed IntSize). */
fun ContentDrawScope.a0(layer: GraphicsLayer, size: Long, block: (DrawScope) -> Unit) =
    layer.record(IntSize((size shr 32).toInt(), size.toInt())) { block(this) }
