/*
 * Turns one updates log entry into a single-line JSON string with org.json. Timestamp, message,
 * code and level are always written; the other fields only when they are non-null.
 */
package updateslog

import org.json.JSONArray
import org.json.JSONObject

/** An updates log entry, written as one JSON line. */
class LogEntry(
    @JvmField val timestamp: Long,
    @JvmField val message: String,
    @JvmField val code: String,
    @JvmField val level: String,
    @JvmField val duration: Long?,
    @JvmField val updateId: String?,
    @JvmField val assetId: String?,
    @JvmField val stacktrace: List<String>?
) {
    fun serialize(): String {
        val json = JSONObject()
            .put("timestamp", timestamp)
            .put("message", message)
            .put("code", code)
            .put("level", level)
        duration?.let { json.put("duration", it) }
        updateId?.let { json.put("updateId", it) }
        assetId?.let { json.put("assetId", it) }
        // The stack trace becomes a JSON array with one string element per list entry.
        stacktrace?.let { json.put("stacktrace", JSONArray(it)) }
        return json.toString()
    }
}
