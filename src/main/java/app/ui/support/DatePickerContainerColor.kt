/*
 * Reads the date picker's default container color for a caller that holds only a Composer.
 */
package app.ui.support

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The date picker dialog's default container color (DatePickerDefaults.colors().containerColor). */
object DatePickerContainerColor {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(composer: Composer): Color {
        val color: @Composable () -> Color = { DatePickerDefaults.colors().containerColor }
        // Invokes the composable lambda as a (Composer, Int) function with the caller's composer
        // and 1, so the defaults are read in the caller's composition.
        return (color as (Composer, Int) -> Color)(composer, 1)
    }
}
