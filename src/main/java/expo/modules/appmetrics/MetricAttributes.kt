package expo.modules.appmetrics

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** What JS adds to a metric it records on a session: a category and parameters. */
class MetricAttributes : Record {
  @Field var category: String? = null
  @Field var params: Map<String, Any?>? = null
}
