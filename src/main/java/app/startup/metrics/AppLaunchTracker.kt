package app.startup.metrics

import app.coroutines.MetricType

/** Launch metrics: the JS bundle's load start and the metrics recorded while launching. */
object AppLaunchTracker {
    /** A recorded metric: its type, value (ms) and optional tags. */
    data class Metric(val type: MetricType, val value: Long, val category: String?, val params: Map<String, Any?>?)

    @JvmField
    @Volatile
    var bundleLoadStartTime: Long? = null

    @JvmField
    @Volatile
    var launchPhase: LaunchPhase = LaunchPhase.LAUNCHING

    private val recorded = mutableListOf<Metric>()

    @JvmStatic
    fun record(type: MetricType, value: Long, category: String?, params: Map<String, Any?>?) {
        synchronized(recorded) { recorded.add(Metric(type, value, category, params)) }
    }

    /** The metrics recorded so far, oldest first. */
    @JvmStatic
    fun metrics(): List<Metric> = synchronized(recorded) { recorded.toList() }
}
