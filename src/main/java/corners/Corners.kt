/*
 * Compose corner helpers: CornerSize builds a corner from a size in dp, and RoundedShape wraps a
 * RoundedCornerShape whose createOutline takes its size packed into a Long.
 */
package corners

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Compose's CornerSize. */
typealias CornerSize = androidx.compose.foundation.shape.CornerSize

/** A corner of [size] dp. */
fun CornerSize(size: Float): CornerSize = androidx.compose.foundation.shape.CornerSize(size.dp)

/** Compose's RoundedCornerShape, taking its size packed in a Long. */
class RoundedShape(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) {
    private val shape = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    // The upper 32 bits hold the width's float bits and the lower 32 bits the height's.
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
        shape.createOutline(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())), layoutDirection, density)
}
