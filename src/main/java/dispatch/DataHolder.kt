package dispatch

/**
 * A stream observer's state: the queue its steps run on (a TaskDispatcher); for a lazy layout, the
 * item range near the visible ones and the layout's intervals.
 */
class DataHolder() {
    @JvmField
    var queue: Any? = null

    @JvmField
    var range: IntRange? = null

    @JvmField
    var intervals: Any? = null

    /** For an extractor's output: the window and period it reads. */
    @JvmField
    var windowIndex: Int = 0

    @JvmField
    var periodId: Any? = null

    constructor(range: IntRange, intervals: Any?) : this() {
        this.range = range
        this.intervals = intervals
    }
}
