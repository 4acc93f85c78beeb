package app.geometry

import androidx.compose.ui.geometry.Offset

/** Compose's Offset on its packed form (x in the high, y in the low 32 bits, as floats). */
object PackedOffset {
    /** [offset] with both coordinates times [factor]. */
    @JvmStatic
    fun times(offset: Long, factor: Float): Long = (Offset(offset) * factor).packedValue

    /** Offset.copy: [mask] 1 keeps x and sets y to [value], 2 keeps y and sets x. */
    @JvmStatic
    fun replaceComponent(offset: Long, mask: Int, value: Float): Long {
        val o = Offset(offset)
        return (if (mask and 1 != 0) Offset(o.x, value) else Offset(value, o.y)).packedValue
    }
}
