/*
 * Groups optional color overrides for the date and time pickers, one nullable field per picker
 * element, all starting null. Fields with disabled and selected variants exist separately, so each
 * state's color is set on its own. The fields carry no logic; whatever reads them decides what a
 * null means.
 */
package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through ColorOverridesAdapter (fields in its index order).
 */
class DateTimePickerColorOverrides {
    var containerColor: Color? = null
    var titleContentColor: Color? = null
    var headlineContentColor: Color? = null
    var weekdayContentColor: Color? = null
    var subheadContentColor: Color? = null
    var navigationContentColor: Color? = null
    /**
     * The year colors come in plain, disabled, current and selected variants, and the selected
     * year also has container colors for enabled and disabled.
     */
    var yearContentColor: Color? = null
    var disabledYearContentColor: Color? = null
    var currentYearContentColor: Color? = null
    var selectedYearContentColor: Color? = null
    var disabledSelectedYearContentColor: Color? = null
    var selectedYearContainerColor: Color? = null
    var disabledSelectedYearContainerColor: Color? = null
    /**
     * The day colors follow the same pattern as the years, and add today's content and border
     * colors and the colors for days inside a selected range.
     */
    var dayContentColor: Color? = null
    var disabledDayContentColor: Color? = null
    var selectedDayContentColor: Color? = null
    var disabledSelectedDayContentColor: Color? = null
    var selectedDayContainerColor: Color? = null
    var disabledSelectedDayContainerColor: Color? = null
    var todayContentColor: Color? = null
    var todayDateBorderColor: Color? = null
    var dayInSelectionRangeContentColor: Color? = null
    var dayInSelectionRangeContainerColor: Color? = null
    var dividerColor: Color? = null
    /**
     * From clockDialColor on, the fields are named for the clock dial, the selector and the period
     * and time selector parts.
     */
    var clockDialColor: Color? = null
    var clockDialSelectedContentColor: Color? = null
    var clockDialUnselectedContentColor: Color? = null
    var selectorColor: Color? = null
    var periodSelectorBorderColor: Color? = null
    var periodSelectorSelectedContainerColor: Color? = null
    var periodSelectorUnselectedContainerColor: Color? = null
    var periodSelectorSelectedContentColor: Color? = null
    var periodSelectorUnselectedContentColor: Color? = null
    var timeSelectorSelectedContainerColor: Color? = null
    var timeSelectorUnselectedContainerColor: Color? = null
    var timeSelectorSelectedContentColor: Color? = null
    var timeSelectorUnselectedContentColor: Color? = null
}
