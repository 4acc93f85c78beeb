package E6

import app.ui.support.DateRangePickerStateImpl

/** An effect: kind 3 selects the initial dates in a date range picker's state. */
class DateRangeSelectionEffect(private val state: Any?, private val start: Long?, private val end: Long?, continuation: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (state as DateRangePickerStateImpl).e(start, end)
        return Unit
    }
}
