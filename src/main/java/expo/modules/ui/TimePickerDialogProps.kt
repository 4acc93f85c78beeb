package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through TimePickerDialogPropsDescriptor (fields in its index order).
 */
data class TimePickerDialogProps(
    var initialDate: Long? = null,
    var is24Hour: Boolean = false,
    var confirmButtonLabel: String? = null,
    var dismissButtonLabel: String? = null,
    var color: Color? = null,
    var elementColors: DateTimePickerColorOverrides = DateTimePickerColorOverrides(),
)
