/*
 * Holds the inline date range picker's settings with no logic: the two dates, color and modifiers
 * start null, and the rest start at their defaults.
 */
package expo.modules.ui

import android.graphics.Color

/** Props of the inline date range picker. */
class DateRangePickerProps {
    var initialStartDate: Long? = null
    var initialEndDate: Long? = null
    var variant: Variant = Variant.PICKER
    var selectableDates: SelectableDatesRecord = SelectableDatesRecord()
    var elementColors: DateTimePickerColorOverrides = DateTimePickerColorOverrides()
    var color: Color? = null
    var modifiers: List<Map<String, Any?>>? = null
}
