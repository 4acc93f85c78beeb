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

    /** When the launch started (uptime ms), set as the app starts; time to first render counts from it. */
    @JvmField
    @Volatile
    var launchStartTime: Long? = null

    /** Whether time to first render was taken (once). */
    @JvmField
    @Volatile
    var launched: Boolean = false

    private val recorded = mutableListOf<Metric>()

    @JvmStatic
    fun record(type: MetricType, value: Long, category: String?, params: Map<String, Any?>?) {
        synchronized(recorded) { recorded.add(Metric(type, value, category, params)) }
    }

    /** The metrics recorded so far, oldest first. */
    @JvmStatic
    fun metrics(): List<Metric> = synchronized(recorded) { recorded.toList() }
}
