package timeline

import android.os.Handler
import android.os.Looper
import app.dispatch5.SwitchRunnable
import java.util.concurrent.atomic.AtomicInteger
import metrics.MetricKey

/**
 * Counted hits, misses and errors, the deltas waiting to be applied to the metrics' values, and the
 * rounds that tune them (every 2 s) and prune unused timelines (every 10 s).
 */
object TimelineSink {
    @JvmField val pendingDeltas: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField val hits = AtomicInteger()
    @JvmField val misses = AtomicInteger()
    @JvmField val errors = AtomicInteger()
    @JvmField val values: MutableMap<MetricKey, Int> = LinkedHashMap()
    @JvmField val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    @JvmField val tuneRunnable: Runnable = SwitchRunnable(12)
    @JvmField val pruneRunnable: Runnable = SwitchRunnable(13)

    @JvmStatic
    fun adjust(key: MetricKey, delta: Int) {
        values[key] = (values[key] ?: 0) + delta
    }
}
