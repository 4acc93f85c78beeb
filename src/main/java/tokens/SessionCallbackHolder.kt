package tokens

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Material3's loading indicator colour tokens: which colour of the scheme each is. */
object SessionCallbackHolder {
    @JvmField
    val indicatorColor: (ColorScheme) -> Color = { it.primary }

    @JvmField
    val containedIndicatorColor: (ColorScheme) -> Color = { it.onPrimaryContainer }

    @JvmField
    val containerColor: (ColorScheme) -> Color = { it.primaryContainer }
}
