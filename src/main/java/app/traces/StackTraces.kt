package app.traces

/** Shared stack trace arrays. */
object StackTraces {
    /** The trace of exceptions that carry none. */
    @JvmField
    val EMPTY: Array<StackTraceElement> = arrayOf()
}
