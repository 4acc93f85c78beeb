package expo.modules.ui.textfield

import android.graphics.Color

/**
 * Record filled from JS through TextFieldSelectionColorsBinding (fields in its index order).
 */
data class TextFieldSelectionColorsRecord(
    var handleColor: Color? = null,
    var backgroundColor: Color? = null,
)
