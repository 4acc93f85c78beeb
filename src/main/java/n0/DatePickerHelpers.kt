package n0

import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.icu.util.TimeZone
import java.util.Date
import java.util.Locale

/** Material3's date-picker helpers (shrunk name). */
object DatePickerHelpers {
    /** The date picker's Edit and DateRange icons, built on first use. */
    @JvmField var g: androidx.compose.ui.graphics.vector.ImageVector? = null
    @JvmField var h: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The string resource [id] of the composition's context. */
    @JvmStatic
    fun v(composer: androidx.compose.runtime.Composer, id: Int): String =
        composer.consume(androidx.compose.ui.platform.LocalContext).resources.getString(id)

    /**
     * Formats the UTC day of [utcTimeMillis] with the locale's best pattern for [skeleton] (e.g.
     * "yMMMd"), capitalized to stand alone. Formatters are kept in [cache] under "S:" + skeleton +
     * the locale's language tag.
     */
    @JvmStatic
    fun s(utcTimeMillis: Long, skeleton: String, locale: Locale, cache: MutableMap<String, Any>): String {
        val key = "S:" + skeleton + locale.toLanguageTag()
        val format = cache.getOrPut(key) {
            DateFormat.getInstanceForSkeleton(skeleton, locale).apply {
                setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
                timeZone = TimeZone.GMT_ZONE
            }
        } as DateFormat
        return format.format(Date(utcTimeMillis))
    }
}
