/*
 * Writes one session to the repository: metric rows, then log rows, then a hand-built JSON object
 * of attributes, all stamped with one timestamp.
 */
package sessions

import appmetrics.storage.ControllerSerializerHolder
import appmetrics.storage.IdCounterSerializerHolder
import appmetrics.storage.LogRow
import appmetrics.storage.MetricRow
import appmetrics.storage.MetricsRepository
import appmetrics.storage.SessionStateSerializerHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import payloads.DebugData
import payloads.LogData
import payloads.MetricsData

/**
 * Saves a session's payloads under [key]: each metric and log message as a row, and the payloads
 * themselves with the current session's key ([currentKey]) as one attribute map.
 */
@Suppress("UNCHECKED_CAST")
suspend fun MetricsRepository.saveSession(currentKey: String, key: String, metrics: MetricsData?, logs: LogData, debug: DebugData) {
  // Read once so every row of this save carries the same time.
  val now = System.currentTimeMillis()
  // Null metrics write no rows here and also drop the metrics key below.
  metrics?.let { save(it.values.map { (name, value) -> MetricRow(key, name, value, null, null, now) }, key) }
  executeEach(logs.messages.map { LogRow(key, now, "info", it, null, null) })
  val attributes = buildString {
    // Each value is JSON-encoded, so a key abc becomes {"savedFrom":"abc", quoted and escaped.
    append("{\"savedFrom\":").append(Json.encodeToString(currentKey))
    metrics?.let { append(",\"metrics\":").append(Json.encodeToString(ControllerSerializerHolder().serializer() as KSerializer<MetricsData>, it)) }
    append(",\"logs\":").append(Json.encodeToString(IdCounterSerializerHolder().serializer() as KSerializer<LogData>, logs))
    // Only this last entry closes the object, so any new entries belong before it.
    append(",\"debug\":").append(Json.encodeToString(SessionStateSerializerHolder().serializer() as KSerializer<DebugData>, debug)).append('}')
  }
  saveAttributes(key, attributes)
}
