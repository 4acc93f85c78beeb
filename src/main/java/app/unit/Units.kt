package app.unit

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight

/** Compose's constraints, density and dp. */
typealias ConstraintsValue = Constraints
typealias DensityScope = androidx.compose.ui.unit.Density
typealias DpValue = Dp

/** An IntSize from its packed form (width in the high 32 bits). */
fun IntSizeValue(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

/** Constraints building and clamping. */
object ConstraintsFactory {
    @JvmStatic
    fun constrain(c: Constraints, other: Constraints): Constraints = c.constrain(other)

    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints = Constraints(minWidth, maxWidth, minHeight, maxHeight)

    @JvmStatic
    fun constrainHeight(height: Int, c: Constraints): Int = c.constrainHeight(height)
}
