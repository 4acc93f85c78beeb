package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through AssistChipColorsDescriptor (fields in its index order).
 */
class AssistChipColors {
    var containerColor: Color? = null
    var labelColor: Color? = null
    var leadingIconContentColor: Color? = null
    var trailingIconContentColor: Color? = null
}
