package app.ui.support

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import content.compose

/** Material3's DatePickerDialog as the shrunk code calls it: left-out (null) arguments take their defaults. */
object S0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>,
        confirmButton: Function2<*, *, *>,
        modifier: Modifier?,
        dismissButton: Function2<*, *, *>?,
        shape: Shape?,
        tonalElevation: Float,
        colors: DatePickerColors?,
        properties: DialogProperties?,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
    ) = composer.compose {
        DatePickerDialog(
            onDismissRequest as () -> Unit,
            confirmButton as @Composable () -> Unit,
            modifier ?: Modifier,
            dismissButton as (@Composable () -> Unit)?,
            shape ?: DatePickerDefaults.shape,
            if (tonalElevation == 0.0f) DatePickerDefaults.TonalElevation else Dp(tonalElevation),
            colors ?: DatePickerDefaults.colors(),
            properties ?: DialogProperties(usePlatformDefaultWidth = false),
            content as @Composable ColumnScope.() -> Unit,
        )
    }
}
