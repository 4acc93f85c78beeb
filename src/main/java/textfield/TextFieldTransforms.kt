package textfield

import androidx.compose.runtime.State
import mapping.OffsetMapBuilder
import textvalue.TextSnapshot

/** Where an offset inside a replaced range goes: to its start or its end. */
enum class MappingBias { Start, End }

/** A text field's text and the bias its selection is mapped with. */
class TransformedTextState(@JvmField val source: TextSource, @JvmField val mappingBias: State<Any?>)

/** Gives the text field's current text. */
fun interface TextSource {
    fun snapshot(): TextSnapshot
}

/** A transformed text and the map from its source. */
class TransformedValue(@JvmField val value: TextSnapshot, @JvmField val offsetMap: OffsetMapBuilder)

/** Shows a single line: line breaks become spaces. */
class SingleLineFilter {
    companion object {
        /** A packed range through [map]. */
        @JvmStatic
        fun mapRange(packed: Long, map: OffsetMapBuilder, bias: MappingBias): Long {
            val start = map.mapFromSource((packed shr 32).toInt(), bias).toLong()
            val end = map.mapFromSource(packed.toInt(), bias).toLong()
            return (start shl 32) or (end and 0xffffffffL)
        }
    }
}
