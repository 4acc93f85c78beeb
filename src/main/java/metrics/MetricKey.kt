package metrics

/** The name a counted value is kept under. */
data class MetricKey(val name: String)
