package filters

import org.json.JSONObject

/** Filters updates log entries by their time. */
object LogTimeFilter {
    /** Whether [entry]'s timestamp is at or after [startMs]; an entry without one isn't. */
    @JvmStatic
    fun isAfter(startMs: Long, entry: String): Boolean =
        runCatching { JSONObject(entry).getLong("timestamp") >= startMs }.getOrDefault(false)
}
