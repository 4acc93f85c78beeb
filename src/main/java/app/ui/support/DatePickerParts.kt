package app.ui.support

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import content.compose
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/** Material3's date picker pieces: [i] an icon button, [m] the headline of the picked day. */
object DatePickerParts {
    /** An IconButton showing [icon]; bit 4 of [defaults] leaves it enabled. */
    @JvmStatic
    fun i(onClick: () -> Unit, icon: ImageVector, description: String, modifier: Modifier, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { IconButton(onClick, modifier, enabled || defaults and 16 != 0) { Icon(icon, description) } }

    /** The day [state] has picked (else [date]) as a headline, in UTC. */
    @JvmStatic
    fun m(state: PickedDay, date: n0.CalendarDay, composer: Composer, changed: Int) =
        composer.compose {
            val format = DateFormat.getDateInstance(DateFormat.LONG).apply { timeZone = TimeZone.getTimeZone("UTC") }
            Text(format.format(Date(state.selectedDateMillis ?: date.utcTimeMillis)), style = MaterialTheme.typography.headlineLarge)
        }
}

/** A date picker's state: the day picked, in UTC milliseconds, or null. */
class PickedDay(@JvmField var selectedDateMillis: Long? = null)

/** Material3's ProvideTextStyle. */
object TextStyleProvider {
    @JvmStatic
    fun a(style: androidx.compose.ui.text.TextStyle, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
        composer.compose { androidx.compose.material3.ProvideTextStyle(style) { content.invoke(androidx.compose.runtime.currentComposer, 0) } }
}
