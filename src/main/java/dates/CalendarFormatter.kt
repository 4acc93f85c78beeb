package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats a date picker's dates (UTC midnight millis) as text. */
class CalendarFormatter {
    fun formatWithPattern(utcTimeMillis: Long, pattern: String, locale: Locale): String =
        SimpleDateFormat(pattern, locale).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(utcTimeMillis))
}

/** The pattern a date is typed in (e.g. "MM/dd/yyyy"). */
class DateInputPattern(val pattern: String)
