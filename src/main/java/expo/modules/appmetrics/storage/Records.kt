package expo.modules.appmetrics.storage

import appmetrics.storage.MetricRow
import converters.MapConverter
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** A metric as JS gives it to the module, saved under its own session (RecordMetricLambda). */
class JsMetric : Record {
  @Field var sessionId: String = ""
  @Field var name: String = ""
  @Field var value: Double = 0.0
  @Field var category: String? = null
  @Field var params: Map<String, Any?>? = null
  @Field var timestamp: Double? = null

  fun toMetric() = MetricRow(sessionId, name, value, category, MapConverter.toJson(params), timestamp?.toLong() ?: System.currentTimeMillis())
}

/** A metric JS records on a session: its name and value (ms). */
class SessionMetricInput : Record {
  @Field var name: String = ""
  @Field var value: Double = 0.0
}

/** A log record as JS reads it back. */
class JsLogRecord(
  @Field val timestamp: Long,
  @Field val level: String,
  @Field val message: String,
  @Field val category: String?,
  @Field val attributes: Map<String, Any?>?,
) : Record

/** A stored session with what was recorded on it, as the debug view reads it. */
class JsDebugSession(
  @Field val id: String,
  @Field val label: String,
  @Field val name: String,
  @Field val category: String?,
  @Field val metrics: List<JsMetric>,
  @Field val logs: List<JsLogRecord>,
  @Field val attributes: Map<String, Any?>?,
) : Record
