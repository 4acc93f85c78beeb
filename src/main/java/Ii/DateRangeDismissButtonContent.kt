package Ii

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.props.DateRangePickerButtonRenderer
import content.compose
import expo.modules.ui.DateRangePickerDialogProps

/** Composable content of the shrunk build; kind 2 is the date range dialog's dismiss button (onDismissRequest, button colors, props). */
class DateRangeDismissButtonContent(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).compose {
            TextButton(a as () -> Unit, colors = b as ButtonColors) {
                DateRangePickerButtonRenderer(c as DateRangePickerDialogProps, 1).invoke(this, currentComposer, 0)
            }
        }
        return Unit
    }
}
