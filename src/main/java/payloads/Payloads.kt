package payloads

import kotlinx.serialization.Serializable

/** Metrics of a session saved at once: name to value (ms). */
@Serializable
class MetricsData(val values: Map<String, Double> = emptyMap())

/** Log messages of a session saved at once, oldest first. */
@Serializable
class LogData(val messages: List<String> = emptyList())

/** Diagnostics saved with a session, by name. */
@Serializable
class DebugData(val info: Map<String, String> = emptyMap())
