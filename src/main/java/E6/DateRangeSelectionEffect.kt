package E6

import app.ui.support.U1_2

/** An effect: kind 3 selects the initial dates in a date range picker's state. */
class DateRangeSelectionEffect(private val state: Any?, private val start: Long?, private val end: Long?, continuation: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (state as U1_2).e(start, end)
        return Unit
    }
}
