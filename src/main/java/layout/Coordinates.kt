package layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** A layout's coordinates, with offsets packed in a Long (x in the high 32 bits). */
class Coordinates(@JvmField val layout: LayoutCoordinates) {
    fun localToRoot(packed: Long): Long {
        val root = layout.localToRoot(Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())))
        return (root.x.toRawBits().toLong() shl 32) or (root.y.toRawBits().toLong() and 0xffffffffL)
    }
}
