package expo.modules.ui

/**
 * Props of the date range picker dialog. A null label falls back to the platform's OK / Cancel.
 */
data class DateRangePickerDialogProps(
    var confirmButtonLabel: String? = null,
    var dismissButtonLabel: String? = null,
    var initialStartDate: Long? = null,
    var initialEndDate: Long? = null,
    var variant: Variant = Variant.PICKER,
    var selectableDates: SelectableDatesRecord = SelectableDatesRecord(),
    var elementColors: DateTimePickerColorOverrides = DateTimePickerColorOverrides(),
    var color: android.graphics.Color? = null,
)
