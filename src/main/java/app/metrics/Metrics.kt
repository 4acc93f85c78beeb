package app.metrics

/** Why events were dropped. */
enum class DropReason { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOAD, SERVER_ERROR }

/** Dropped-event counts per log source, with the report's window and label. */
class MetricsReport(@JvmField val window: Any?, @JvmField val entries: List<Any?>, @JvmField val globalMetrics: Any?, @JvmField val label: String)
