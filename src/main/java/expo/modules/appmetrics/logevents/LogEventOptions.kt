package expo.modules.appmetrics.logevents

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** How JS logs an event: its level, category and attributes. */
class LogEventOptions : Record {
  @Field var level: String = "info"
  @Field var category: String? = null
  @Field var attributes: Map<String, Any?>? = null
}
