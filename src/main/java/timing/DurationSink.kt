package timing

/** Receives a duration in ms. */
interface DurationSink {
    fun applyDuration(duration: Long)
}
