package timing

/** The current time. */
interface TimeSource {
    fun currentTimeMillis(): Long
}
