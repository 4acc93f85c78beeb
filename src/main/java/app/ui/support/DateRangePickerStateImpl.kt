/*
 * Implements Material3's DateRangePickerState over Compose state cells. The start, end and display
 * mode live in lateinit MutableState fields that the owner must assign before any property is read
 * or setSelection runs; otherwise Kotlin throws UninitializedPropertyAccessException. The
 * displayed month is a long state created and owned here. Every getter and setter passes straight
 * through to its cell, so composables reading them recompose on change.
 */
package app.ui.support

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import java.util.Locale

/** A date range picker's state: the picked start (f) and end (g), the display mode (h) and the month shown. */
@OptIn(ExperimentalMaterial3Api::class)
class DateRangePickerStateImpl(
    initialDisplayedMonthMillis: Long,
    override val yearRange: IntRange,
    override val selectableDates: SelectableDates,
    override val locale: Locale,
) : DateRangePickerState {
    lateinit var f: MutableState<Long?>
    lateinit var g: MutableState<Long?>
    lateinit var h: MutableState<DisplayMode>

    private val displayedMonth = mutableLongStateOf(initialDisplayedMonthMillis)

    override val selectedStartDateMillis: Long? get() = f.value
    override val selectedEndDateMillis: Long? get() = g.value

    override var displayedMonthMillis: Long
        get() = displayedMonth.longValue
        set(value) { displayedMonth.longValue = value }

    override var displayMode: DisplayMode
        get() = h.value
        set(value) { h.value = value }

    /**
     * Writes the start first, then the end. It does not check that the end falls on or after the
     * start, and either may be null.
     */
    override fun setSelection(startDateMillis: Long?, endDateMillis: Long?) {
        f.value = startDateMillis
        g.value = endDateMillis
    }

    /**
     * e, d and c only forward to setSelection and the two selected-day getters.
     */
    fun e(startDateMillis: Long?, endDateMillis: Long?) = setSelection(startDateMillis, endDateMillis)

    fun d(): Long? = selectedStartDateMillis

    fun c(): Long? = selectedEndDateMillis
}
