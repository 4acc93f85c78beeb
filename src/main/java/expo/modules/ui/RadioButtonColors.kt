package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through RadioButtonColorsAccessor (fields in its index order).
 */
data class RadioButtonColors(
    var selectedColor: Color? = null,
    var unselectedColor: Color? = null,
    var disabledSelectedColor: Color? = null,
    var disabledUnselectedColor: Color? = null,
)
