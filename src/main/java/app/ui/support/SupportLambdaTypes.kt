package app.ui.support

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import content.compose

/** What a snackbar's lambdas act on: Material3's snackbar data. */
typealias LambdaHolder = SnackbarData

/** A snackbar's callback: [kind] 1 performs its action, any other dismisses it. */
class HolderCallback(private val holder: SnackbarData, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 1) holder.performAction() else holder.dismiss()
}

/** Material3 composables under the names the shrunk callers use. */
object ComposableFunctions {
    /** TextButton(onClick, modifier, enabled) { content } ([defaults] bit 2 set: enabled is left at true). */
    @JvmStatic
    fun button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            TextButton(onClick, modifier ?: Modifier, enabled = if (defaults and 4 != 0) true else enabled) { content.invoke(this, currentComposer, 0) }
        }
}

/** A button's label content: Text([label]). */
class TextContent(private val label: String, private val changed: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, flags: Int) = composer.compose { Text(label) }
}

/** A time input's state and colours: Material3's. */
typealias ClockState = TimePickerState
typealias ClockStyle = TimePickerColors

fun TimePickerState.is24Hour(): Boolean = is24hour
fun TimePickerState.hour(): Int = hour
fun TimePickerState.minute(): Int = minute

/** A time input's fields: the hour or minute number and the separator between them. */
object ClockFields {
    /** The separator's width in dp. */
    @JvmField
    val separatorWidth: Float = 24f

    @JvmStatic
    fun isAfternoon(state: TimePickerState): Boolean = state.hour >= 12

    /** The hour ([selection] 0) or minute (1) field showing [value] in two digits, in the selected colour when chosen. */
    @JvmStatic
    fun timeField(value: Int, selection: Int, changed: Int, modifier: Modifier, style: TimePickerColors, state: TimePickerState, composer: Composer) =
        composer.compose {
            val selected = state.selection == if (selection == 0) TimePickerSelectionMode.Hour else TimePickerSelectionMode.Minute
            Box(modifier, contentAlignment = Alignment.Center) {
                Text(value.toString().padStart(2, '0'), color = if (selected) style.timeSelectorSelectedContentColor else style.timeSelectorUnselectedContentColor)
            }
        }

    @JvmStatic
    fun separator(modifier: Modifier, composer: Composer, changed: Int) =
        composer.compose { Box(modifier, contentAlignment = Alignment.Center) { Text(":") } }
}
