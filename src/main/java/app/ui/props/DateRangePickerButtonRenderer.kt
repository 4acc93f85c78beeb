package app.ui.props

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import expo.modules.ui.DateRangePickerDialogProps

/**
 * Supplies one of the dialog's two button contents as a function of RowScope, Composer and change
 * flags. The mode is fixed at construction, so each instance always shows the same button.
 */
class DateRangePickerButtonRenderer(
    private val props: DateRangePickerDialogProps,
    private val mode: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    // Mode 0 shows the confirm label, any other mode the dismiss label;
    // an unset label falls back to the platform's OK / Cancel string.
    private val content: @Composable RowScope.() -> Unit = when (mode) {
        // The label is read each time the content runs, not when the renderer is built.
        0 -> {
            { Text(props.confirmButtonLabel ?: stringResource(android.R.string.ok)) }
        }
        else -> {
            { Text(props.dismissButtonLabel ?: stringResource(android.R.string.cancel)) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // A composable lambda runs as a function of its receiver, the composer and the change flags
        (content as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
