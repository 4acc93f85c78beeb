package app.trace

import app.frames.SourceFrame
import app.slots.SlotReader

object SourceFrames {
    /** The frames of the groups from [group] out to the root, innermost first. */
    @JvmStatic
    fun collect(reader: SlotReader, location: Any?, group: Int, parent: Any?): List<Any?> =
        (group downTo 0).filter { it < reader.groupKeys.size }.map { SourceFrame(reader.groupKeys[it], location, it) }
}
