package com.facebook.imagepipeline.nativecode

import android.util.Log
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.currentComposer
import content.compose
import expo.modules.ui.DatePickerDialogProps
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerDialog
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.SelectableDates
import com.bumptech.glide.e_2
import expo.modules.ui.DatePickerResult
import expo.modules.ui.DateTimePickerColorOverrides
import expo.modules.ui.SelectableDatesRecord
import expo.modules.ui.TimePickerDialogProps
import java.util.Calendar

/** Static helpers of the shrunk build, merged into one class; g is Expo UI's time picker dialog; R, Q and l are the date range pickers' selectable dates, years and colors. */
object b_2 {
    /** Firestore's logger: [level] 1 logs at debug, otherwise at warn; [format] takes [args] as String.format does. */
    @JvmStatic
    fun q(tag: String, format: String, level: Int, vararg args: Any?) {
        val message = "[$tag]: " + String.format(format, *args)
        if (level == 1) Log.d("Firestore", message) else Log.w("Firestore", message)
    }

    /**
     * A time picker in a dialog, set to the time of props.initialDate (now when absent). Confirming
     * sends [onDateSelected] that day at the hour and minute picked (seconds kept); the dismiss
     * button and a dismissal send [onDismissRequest].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun g(props: TimePickerDialogProps, onDateSelected: (DatePickerResult) -> Unit, onDismissRequest: () -> Unit) {
        val initial = Calendar.getInstance().apply { props.initialDate?.let { timeInMillis = it } }
        val state = rememberTimePickerState(initial[Calendar.HOUR_OF_DAY], initial[Calendar.MINUTE], props.is24Hour)
        val color = e_2.x(props.color)
        TimePickerDialog(
            onDismissRequest,
            confirmButton = {
                TextButton({ app.dispatch4.DispatchingTask(props.initialDate, state, onDateSelected, 5).invoke() }) { Text(props.confirmButtonLabel ?: "Confirm") }
            },
            title = {},
            dismissButton = { TextButton(onDismissRequest) { Text(props.dismissButtonLabel ?: "Cancel") } },
            containerColor = e_2.x(props.elementColors.containerColor) ?: TimePickerDefaults.colors().containerColor,
        ) { TimePicker(state, colors = color?.let { TimePickerDefaults.colors(selectorColor = it) } ?: TimePickerDefaults.colors()) }
    }
    /** [value], which must not be null (Media3's checkNotNull). */
    @JvmStatic
    fun <T : Any> S(value: T?): T = checkNotNull(value)

    /** The selectable dates of [record]: days from start to end, either end open (remembered while they stay). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun R(record: SelectableDatesRecord, composer: Composer): SelectableDates {
        val start = record.start
        val end = record.end
        return remembered(composer, start, end) {
            object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long) =
                    (start == null || utcTimeMillis >= start) && (end == null || utcTimeMillis <= end)
            }
        }
    }

    /** The years a picker offers: Material3's default range, widened to the years of the dates given. */
    @JvmStatic
    fun Q(record: SelectableDatesRecord, displayedMonthMillis: Long, endDateMillis: Long?, composer: Composer, changed: Int, defaults: Int): IntRange {
        val years = listOfNotNull(record.start, record.end, displayedMonthMillis, endDateMillis).map {
            Calendar.getInstance().apply { timeInMillis = it }[Calendar.YEAR]
        }
        val range = DatePickerDefaults.YearRange
        val first = minOf(range.first, years.min())
        val last = maxOf(range.last, years.max())
        if (first == range.first && last == range.last) return range
        return remembered(composer, first, last) { first..last }
    }

    /** Material3's date picker colors: [background] under all, [color] on the selected days and years, then [overrides]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun l(overrides: DateTimePickerColorOverrides, color: androidx.compose.ui.graphics.Color?, background: androidx.compose.ui.graphics.Color?, composer: Composer, changed: Int): DatePickerColors {
        val unset = androidx.compose.ui.graphics.Color.Unspecified
        fun c(value: android.graphics.Color?, default: androidx.compose.ui.graphics.Color? = null) = e_2.x(value) ?: default ?: unset
        val colors: @Composable () -> DatePickerColors = {
            with(overrides) {
                DatePickerDefaults.colors(
                    c(containerColor, background), c(titleContentColor), c(headlineContentColor), c(weekdayContentColor),
                    c(subheadContentColor), c(navigationContentColor), c(yearContentColor), c(disabledYearContentColor),
                    c(currentYearContentColor), c(selectedYearContentColor), c(disabledSelectedYearContentColor),
                    c(selectedYearContainerColor, color), c(disabledSelectedYearContainerColor), c(dayContentColor),
                    c(disabledDayContentColor), c(selectedDayContentColor), c(disabledSelectedDayContentColor),
                    c(selectedDayContainerColor, color), c(disabledSelectedDayContainerColor), c(todayContentColor),
                    c(todayDateBorderColor, color), c(dayInSelectionRangeContentColor), c(dayInSelectionRangeContainerColor),
                    c(dividerColor),
                )
            }
        }
        return (colors as (Composer, Int) -> DatePickerColors)(composer, 1)
    }

    /** [make]'s value, remembered in [composer] until [key1] or [key2] changes. */
    private fun <T> remembered(composer: Composer, key1: Any?, key2: Any?, make: () -> T): T {
        composer.startReplaceGroup(-1)
        val changed = composer.changed(key1) or composer.changed(key2)
        var value = composer.rememberedValue()
        if (changed || value === Composer.Empty) {
            value = make()
            composer.updateRememberedValue(value)
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /** Expo UI's date picker dialog as ComposeContentAdapter calls it (composer and flags last): [datePickerDialog]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(props: DatePickerDialogProps, onDateSelected: Function1<*, *>, onDismissRequest: Function0<*>, composer: Composer, changed: Int) =
        composer.compose { datePickerDialog(props, onDateSelected as (DatePickerResult) -> Unit, onDismissRequest as () -> Unit) }

    /**
     * A date picker in a dialog, at props.initialDate, in its variant, limited to its selectable dates.
     * Confirming sends [onDateSelected] with the day picked (null when none is); the dismiss button and a
     * dismissal send [onDismissRequest].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun datePickerDialog(props: DatePickerDialogProps, onDateSelected: (DatePickerResult) -> Unit, onDismissRequest: () -> Unit) {
        val selectable = R(props.selectableDates, currentComposer)
        val state = rememberDatePickerState(props.initialDate, initialDisplayMode = props.variant.toDisplayMode(), selectableDates = selectable)
        val colors = l(props.elementColors, e_2.x(props.color), null, currentComposer, 0)
        DatePickerDialog(
            onDismissRequest,
            confirmButton = { TextButton({ onDateSelected(DatePickerResult(state.selectedDateMillis)) }) { Text(props.confirmButtonLabel ?: "OK") } },
            dismissButton = { TextButton(onDismissRequest) { Text(props.dismissButtonLabel ?: "Cancel") } },
            colors = colors,
        ) { DatePicker(state, colors = colors, showModeToggle = props.showVariantToggle) }
    }
}
