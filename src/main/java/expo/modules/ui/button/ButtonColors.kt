package expo.modules.ui.button

import android.graphics.Color

/**
 * Record filled from JS through ButtonColorsAccessor (fields in its index order).
 */
class ButtonColors {
    var containerColor: Color? = null
    var contentColor: Color? = null
    var disabledContainerColor: Color? = null
    var disabledContentColor: Color? = null
}
