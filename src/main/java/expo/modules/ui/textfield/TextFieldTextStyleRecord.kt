package expo.modules.ui.textfield

import android.graphics.Color
import expo.modules.ui.TextAlignType
import expo.modules.ui.TextFontWeight

/**
 * Record filled from JS through TextFieldTextStyleDescriptor (fields in its index order).
 */
data class TextFieldTextStyleRecord(
    var textAlign: TextAlignType? = null,
    var color: Color? = null,
    var fontSize: Float? = null,
    var fontFamily: String? = null,
    var fontWeight: TextFontWeight? = null,
    var lineHeight: Float? = null,
    var letterSpacing: Float? = null,
)
