package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through ToggleButtonColorsAccessor (fields in its index order).
 */
data class ToggleButtonColors(
    var containerColor: Color? = null,
    var contentColor: Color? = null,
    var checkedContainerColor: Color? = null,
    var checkedContentColor: Color? = null,
    var disabledContainerColor: Color? = null,
    var disabledContentColor: Color? = null,
)
