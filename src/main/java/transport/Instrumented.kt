package transport

/** Something with a log id and attributes. */
interface Instrumented {
    fun logId(): LogId

    fun getAttributes(): Any?
}
