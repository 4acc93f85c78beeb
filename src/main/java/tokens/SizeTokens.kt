package tokens

import androidx.compose.ui.unit.dp

object SizeTokens {
    /** A sheet's drag indicator width. */
    val indicatorWidth = 32.dp
}
