package app.ui.support

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Colours of the Material theme in composition. */
object SessionHolder {
    private val scheme: @Composable () -> ColorScheme = { MaterialTheme.colorScheme }

    /** The theme's colour for [token], as a packed colour value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun colorFor(token: (ColorScheme) -> Color, composer: Composer): ULong =
        token((scheme as (Composer, Int) -> ColorScheme)(composer, 0)).value
}
