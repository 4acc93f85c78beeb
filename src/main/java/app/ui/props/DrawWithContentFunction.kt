/*
 * Draws a GraphicsLayer inside a ContentDrawScope. Mode 0 calls a() and then DrawUtils.drawBrush,
 * and every other mode passes the layer, an integer size and a DebugSessionLoader to a0.
 */
package app.ui.props

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.debug.DebugSessionLoader
import app.ui.draw.DrawUtils

class DrawWithContentFunction(
    val drawable: GraphicsLayer,
    val mode: Int,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(p1: ContentDrawScope) {
        when (mode) {
            0 -> {
                p1.a()
                DrawUtils.drawBrush(p1, drawable)
            }
            else -> {
                val drawContent = DebugSessionLoader(p1, 24)
                val size = p1.a.i()
                // One float sits in the high 32 bits and the other in the low 32 bits. Sizes of
                // 100.7 and 50.2 become 100 and 50, because toInt truncates.
                val sizeHigh = (size shr 32).toInt()
                val sizeLow = size.toInt()
                // Converts the packed float size into a packed integer size
                p1.a0(drawable, Float.fromBits(sizeHigh).toInt().toLong() shl 32 or (Float.fromBits(sizeLow).toInt().toLong() and 4294967295L), drawContent)
            }
        }
    }
}
