package app.network

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * One date format per thread for [pattern], made on first use in that thread (SimpleDateFormat is
 * not thread-safe). The patterns end in a literal 'Z', so the format works in UTC.
 */
class Thunk(val pattern: String) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
