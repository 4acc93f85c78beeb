package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through TextSpanRecordDescriptor (fields in its index order).
 */
data class TextSpanRecord(
    var text: String = "",
    var children: MutableList<TextSpanRecord>? = null,
    var color: Color? = null,
    var fontSize: Float? = null,
    var fontWeight: TextFontWeight? = null,
    var fontStyle: TextFontStyle? = null,
    var fontFamily: String? = null,
    var textDecoration: TextDecorationType? = null,
    var letterSpacing: Float? = null,
    var background: Color? = null,
    var shadow: TextShadowRecord? = null,
)
