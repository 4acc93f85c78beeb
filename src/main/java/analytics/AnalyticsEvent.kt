package analytics

/** An analytics event sent to the collector's listeners; [kind] tells which callback it is. */
open class AnalyticsEvent(@JvmField val kind: Int)
