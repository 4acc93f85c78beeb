package expo.modules.ui

import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Shadow

/**
 * Record filled from JS through TextShadowRecordDescriptor (fields in its index order).
 */
data class TextShadowRecord(
    var color: Color? = null,
    var offsetX: Float? = null,
    var offsetY: Float? = null,
    var blurRadius: Float? = null,
) {
    /** The Compose text shadow: a missing color is black, missing offsets and blur are 0. */
    fun toComposeShadow(): Shadow =
        Shadow(
            color = color?.let { ComposeColor(it.toArgb()) } ?: ComposeColor.Black,
            offset = Offset(offsetX ?: 0f, offsetY ?: 0f),
            blurRadius = blurRadius ?: 0f,
        )
}
