package events

import analytics.AnalyticsCollector
import analytics.AnalyticsEvent

/** An analytics event of [kind] with its time and payload. */
class IndexedEvent(@JvmField val eventTime: AnalyticsCollector.EventTime, @JvmField val payload: Any?, kind: Int) : AnalyticsEvent(kind)
