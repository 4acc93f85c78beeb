package app.ui.props

import R0.b_2
import app.debug.DebugSessionLoader
import app.ui.draw.DrawUtils
import i1.I_2

class DrawWithContentFunction(
    val drawable: b_2,
    val mode: Int,
) : Function1<I_2, Unit> {
    /**
     * Mode 0 calls p1.a() and then draws the brush. Every other mode takes the packed-size path.
     */
    override fun invoke(p1: I_2) {
        when (mode) {
            0 -> {
                p1.a()
                DrawUtils.drawBrush(p1, drawable)
            }
            else -> {
                val drawContent = DebugSessionLoader(p1, 24)
                val size = p1.a.i()
                // For example, a size of 100.7f by 40.2f becomes 100 and 40, since toInt truncates
                // toward zero.
                val sizeHigh = (size shr 32).toInt()
                val sizeLow = size.toInt()
                // Converts the packed float size into a packed integer size
                p1.a0(drawable, Float.fromBits(sizeHigh).toInt().toLong() shl 32 or (Float.fromBits(sizeLow).toInt().toLong() and 4294967295L), drawContent)
            }
        }
    }
}
