package app.changes

/** A list of recorded changes to apply. */
class ChangeBatch {
    @JvmField val changes = ArrayList<Any?>()
}

/** Records changes into its current batch while active. */
class ChangeRecorder(@JvmField var changes: ChangeBatch) {
    @JvmField var active: Boolean = true
}

/** The source frames collected so far of a composition's stack trace. */
class FrameCollector(private val frames: List<app.frames.SourceFrame>, private val state: Any?) {
    /** The frames from the one at [offset] on (all when null). */
    fun framesFrom(offset: Int?): List<app.frames.SourceFrame> =
        if (offset == null) frames else frames.dropWhile { it.groupOffset != offset }.ifEmpty { frames }

    fun snapshot(): Any? = state
}
