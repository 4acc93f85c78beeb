/*
 * Shows Material3's DatePickerDialog for callers that pass ComposableLambda objects and a
 * Composer. Each lambda is wrapped in a composable that invokes it with the current composer.
 */
package app.ui.support

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import content.compose

/** Material3's DatePickerDialog as the shrunk code calls it: left-out (null) arguments take their defaults. */
object DatePickerDialogs {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>,
        confirmButton: ComposableLambda,
        modifier: Modifier?,
        dismissButton: ComposableLambda?,
        shape: Shape?,
        tonalElevation: Float,
        colors: DatePickerColors?,
        properties: DialogProperties?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) = composer.compose {
        // A null dismiss button stays null, so the dialog shows none.
        val dismiss: (@Composable () -> Unit)? = if (dismissButton == null) null else ({ dismissButton.invoke(currentComposer, 0) })
        // A tonalElevation of exactly 0 counts as left out and gives
        // DatePickerDefaults.TonalElevation; any other value is taken as dp. The content lambda
        // receives the dialog's ColumnScope as this.
        DatePickerDialog(
            onDismissRequest as () -> Unit,
            { confirmButton.invoke(currentComposer, 0) },
            modifier ?: Modifier,
            dismiss,
            shape ?: DatePickerDefaults.shape,
            if (tonalElevation == 0.0f) DatePickerDefaults.TonalElevation else Dp(tonalElevation),
            colors ?: DatePickerDefaults.colors(),
            properties ?: DialogProperties(usePlatformDefaultWidth = false),
            { content.invoke(this, currentComposer, 0) },
        )
    }
}
