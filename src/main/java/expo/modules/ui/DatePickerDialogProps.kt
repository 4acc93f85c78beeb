package expo.modules.ui

/**
 * Props of the date picker dialog (com.facebook.imagepipeline.nativecode.b_2.e). A null label falls
 * back to OK / Cancel.
 */
data class DatePickerDialogProps(
    var confirmButtonLabel: String? = null,
    var dismissButtonLabel: String? = null,
    var initialDate: Long? = null,
    var variant: Variant = Variant.PICKER,
    var showVariantToggle: Boolean = true,
    var selectableDates: SelectableDatesRecord = SelectableDatesRecord(),
    var elementColors: DateTimePickerColorOverrides = DateTimePickerColorOverrides(),
    var color: android.graphics.Color? = null,
)
