package textfield

import androidx.compose.runtime.State
import coordinates.LayoutCoords
import textvalue.TextSnapshot

/** A text field's state. */
interface TextFieldStateRef {
    fun currentValue(): TextSnapshot
}

/** A text layout's lines. */
interface TextLines {
    fun lineForOffset(offset: Int): Int

    fun lineTop(line: Int): Float

    fun lineBottom(line: Int): Float
}

/** A text field's laid-out text. */
interface TextLayoutInfo {
    val paragraphs: TextLines

    fun lineLeft(line: Int): Float

    fun lineRight(line: Int): Float
}

/** Holds a text field's layout and the coordinates of its text and of the field. */
interface TextLayoutHolder {
    val coordinatesState: State<LayoutCoords?>

    fun layoutResult(): TextLayoutInfo?

    fun textCoordinates(): LayoutCoords?
}

object TextFieldOps {
    /** [a] less [b], offsets packed in Longs. */
    @JvmStatic
    fun subtract(a: Long, b: Long): Long = points.OffsetPacking.pack(
        Float.fromBits((a shr 32).toInt()) - Float.fromBits((b shr 32).toInt()),
        Float.fromBits(a.toInt()) - Float.fromBits(b.toInt()),
    )
}
