package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through CheckboxColorsDescriptor (fields in its index order).
 */
data class CheckboxColors(
    var checkedColor: Color? = null,
    var disabledCheckedColor: Color? = null,
    var uncheckedColor: Color? = null,
    var disabledUncheckedColor: Color? = null,
    var checkmarkColor: Color? = null,
    var disabledIndeterminateColor: Color? = null,
)
