/*
 * Formats and parses ISO-style timestamps with two patterns held in Thunk values, each cast to
 * SimpleDateFormat when it is used.
 */
package app.network

import java.text.SimpleDateFormat
import java.util.Date

object IsoDates {
    val isoMillisFormat = Thunk("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val isoSecondsFormat = Thunk("yyyy-MM-dd'T'HH:mm:ss'Z'")

    fun formatSeconds(date: Date): String = (isoSecondsFormat.get()!! as SimpleDateFormat).format(date)

    fun formatMillis(date: Date): String = (isoMillisFormat.get()!! as SimpleDateFormat).format(date)

    fun now(): String = formatMillis(Date())

    /**
     * Parses with the millisecond pattern and scales milliseconds to nanoseconds, so 1500 ms
     * becomes 1_500_000_000; a null parse result gives 0.
     */
    fun parseToNanos(timestamp: String): Long {
        val date = (isoMillisFormat.get()!! as SimpleDateFormat).parse(timestamp) ?: return 0L
        return date.time * 1_000_000L
    }
}
