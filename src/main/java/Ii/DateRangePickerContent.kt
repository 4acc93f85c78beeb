/*
 * Renders one of two date range picker contents inside a composer, chosen by kind: an inline
 * Material3 DateRangePicker, or a confirm TextButton that reports the picked range through a
 * callback. The slots a to d are untyped and are cast differently for each kind.
 */
package Ii

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.props.DateRangePickerButtonRenderer
import app.ui.support.DateRangePickerStateImpl
import content.compose
import expo.modules.ui.DateRangePickerDialogProps
import expo.modules.ui.DateRangePickerResult

/**
 * Composable contents of the date range pickers: kind 2 is the inline picker (props, state, modifier,
 * colors); kind 3 the dialog's confirm button (onDateRangeSelected, state, button colors, props), which
 * sends the range picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DateRangePickerContent(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).compose {
            // Any kind other than 2 renders the confirm button, so every other kind expects a
            // callback, a picker state, button colors and dialog props in slots a to d.
            when (kind) {
                2 -> DateRangePicker(b as DateRangePickerStateImpl, c as Modifier, colors = d as DatePickerColors)
                else -> {
                    // The state is read inside the click lambda, so the range sent is the one
                    // picked at the moment of the click; DateRangePickerResult takes state.d()
                    // first and then state.c().
                    val state = b as DateRangePickerStateImpl
                    TextButton({
                        (a as Function1<DateRangePickerResult, Any?>).invoke(DateRangePickerResult(state.d(), state.c()))
                    }, colors = c as ButtonColors) {
                        // The label comes from the dialog props with renderer kind 0, while the
                        // dismiss button renders the same props with kind 1.
                        DateRangePickerButtonRenderer(d as DateRangePickerDialogProps, 0).invoke(this, currentComposer, 0)
                    }
                }
            }
        }
        return Unit
    }
}
