package timing

/** Adjusts a time value. */
fun interface TimeAdjuster {
    fun adjust(value: Long): Long
}
