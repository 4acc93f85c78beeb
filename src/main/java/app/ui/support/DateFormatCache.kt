/*
 * Formats a nullable time value with n0.DatePickerHelpers.s, using skeleton yMMMMEEEEd with
 * showWeekday and yMMMd without, passing its cache map along; null gives null, and all instances
 * compare equal.
 */
package app.ui.support

import java.util.LinkedHashMap
import java.util.Locale

class DateFormatCache {

    @JvmField val cache = LinkedHashMap<String, Any>()

    fun formatDate(posix: Long?, locale: Locale, showWeekday: Boolean): String? {
        if (posix == null) {
            return null
        }
        return n0.DatePickerHelpers.s(posix, if (showWeekday) "yMMMMEEEEd" else "yMMMd", locale, cache)
    }

    override fun equals(other: Any?): Boolean {
        return other is DateFormatCache && "yMMMM" == "yMMMM" && "yMMMd" == "yMMMd" && "yMMMMEEEEd" == "yMMMMEEEEd"
    }
    override fun hashCode(): Int {
        return 436998964
    }
}
