package Ii

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import app.ui.support.DateRangePickerStateImpl
import content.compose

/** Composable column content of the shrunk build; kind 1 is the date range dialog's picker (state, colors, props). */
@OptIn(ExperimentalMaterial3Api::class)
class DateRangeDialogPickerContent(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).compose {
            DateRangePicker(a as DateRangePickerStateImpl, colors = b as DatePickerColors)
        }
        return Unit
    }
}
