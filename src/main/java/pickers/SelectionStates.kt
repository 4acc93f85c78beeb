package pickers

/** A date picker's state: the picked date (epoch milliseconds), if any. */
class DateSelectionState(@JvmField var date: Long? = null) {
    fun selectedDate(): Long? = date
}

/** A date range picker's state: the picked start and end (epoch milliseconds), if any. */
class DateRangeSelectionState(@JvmField var start: Long? = null, @JvmField var end: Long? = null) {
    fun rangeStart(): Long? = start

    fun rangeEnd(): Long? = end
}
