package mapping

import textfield.MappingBias

/**
 * Records the changes a text transformation made (each: a source range and the length that replaced
 * it) and maps source offsets to transformed ones.
 */
class OffsetMapBuilder(initialCapacity: Int, flags: Byte) {
    private val changes = ArrayList<IntArray>(initialCapacity)

    fun recordChange(start: Int, end: Int, newLength: Int) {
        changes.add(intArrayOf(start, end, newLength))
    }

    /** [offset] in the transformed text; inside a replaced range, its start or end as [bias] says. */
    fun mapFromSource(offset: Int, bias: MappingBias): Int {
        var shift = 0
        for ((start, end, newLength) in changes) {
            if (offset >= end) {
                shift += newLength - (end - start)
            } else if (offset > start) {
                return start + shift + if (bias == MappingBias.End) newLength else 0
            }
        }
        return offset + shift
    }
}
