package expo.modules.appmetrics.jserrors

import appmetrics.storage.LogRow
import converters.MapConverter
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** A JS error JS reports; it is kept as an error log record of the session. */
class ErrorReport : Record {
  @Field var message: String = ""
  @Field var stack: String? = null
  @Field var isFatal: Boolean = false

  fun toLogRecord(sessionId: String) =
    LogRow(sessionId, System.currentTimeMillis(), "error", message, "jsError", MapConverter.toJson(mapOf("stack" to stack, "isFatal" to isFatal)))
}
