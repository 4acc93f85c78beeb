package util

import parsing.ParseFailureException
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

object FutureUtils {
    /** An xs:dateTime in ms since the epoch (no zone: UTC). */
    @JvmStatic
    fun parseXsDateTime(value: String): Long = try {
        val withZone = if (Regex(".*(Z|[+-]\\d\\d:?\\d\\d)$").matches(value)) value else value + "Z"
        OffsetDateTime.parse(withZone).toInstant().toEpochMilli()
    } catch (e: DateTimeParseException) {
        throw ParseFailureException("Invalid date/time format: $value", e)
    }
}
