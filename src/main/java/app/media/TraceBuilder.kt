package app.media

import inspection.SlotReader

object TraceBuilder {
    /** The keys of [group] and its parents, innermost first. */
    @JvmStatic
    fun build(reader: SlotReader, group: Int, index: Int?): List<Any?> {
        val keys = ArrayList<Any?>()
        var current = group
        while (current >= 0) {
            keys += reader.key(current)
            current = reader.parent(current)
        }
        return keys
    }
}
