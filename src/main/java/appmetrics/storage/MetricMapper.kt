/*
 * Copies a stored metric row into the JS metric object field by field. Params become an attribute
 * map and the timestamp a Double.
 */
package appmetrics.storage

import converters.MapConverter
import expo.modules.appmetrics.storage.JsMetric

/** Stored metrics as JS reads them. */
object MetricMapper {
  @JvmStatic
  fun toJsMetric(row: MetricRow) = JsMetric().apply {
    sessionId = row.sessionId
    name = row.name
    value = row.value
    category = row.category
    params = MapConverter.toAttributeMap(row.params)
    timestamp = row.timestamp.toDouble()
  }
}
