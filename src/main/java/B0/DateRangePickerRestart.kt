/*
 * Recomposes either a date range picker dialog or an inline date range picker, using the arguments
 * captured in a, b and c. The kind decides how those arguments are cast.
 */
package B0

import androidx.compose.runtime.Composer
import app.internal.ComposerOps
import com.facebook.imagepipeline.nativecode.c_2
import content.ContentScope
import expo.modules.ui.DateRangePickerDialogProps
import expo.modules.ui.DateRangePickerProps

/** Restart lambdas of the date range pickers: [kind] 15 composes the dialog again, 16 the picker. */
class DateRangePickerRestart(private val changed: Int, private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // ORing in 1 sets the lowest changed bit before the flags are passed on to the picker.
        val flags = ComposerOps.updateChangedFlags(changed or 1)
        when (kind) {
            // Only kind 15 takes the dialog branch; every other kind falls to the inline picker.
            15 -> c_2.dateRangePickerDialog(a as DateRangePickerDialogProps, b as Function1<*, *>, c as Function0<*>, composer, flags)
            else -> c_2.dateRangePicker(a as ContentScope, b as DateRangePickerProps, c as Function1<*, *>, composer, flags)
        }
    }
}
