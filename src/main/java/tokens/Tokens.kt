/*
 * Holds a tab indicator shape and a label text style as shared constants.
 */
package tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object ShapeTokens {
    /** A tab indicator's shape: fully rounded. */
    val indicatorShape: Shape = RoundedCornerShape(50)
}

object TypographyTokens {
    /**
     * Only the font size is set; every other attribute keeps TextStyle's defaults.
     */
    val labelStyle: TextStyle = TextStyle(fontSize = 14.sp)
}
