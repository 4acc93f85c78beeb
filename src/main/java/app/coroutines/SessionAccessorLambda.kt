/*
 * Runs one of several untyped callbacks picked by selector: a no-op, replacing the shared sessions
 * map, recording time to first render, setting a request filter on an observer, refusing to
 * construct session objects, or reading fields of a SessionSharedObject. Each branch casts entries
 * of the argument array, so an argument of the wrong type throws ClassCastException.
 */
package app.coroutines

import android.os.SystemClock
import app.startup.metrics.AppLaunchTracker
import app.startup.metrics.LaunchPhase
import expo.modules.appmetrics.networkrequests.NetworkRequestFilter
import expo.modules.appmetrics.networkrequests.NetworkRequestObserver
import expo.modules.appmetrics.storage.SessionSharedObject
import expo.modules.kotlin.exception.CodedException
import mapping.SessionMapper

class SessionAccessorLambda(private val selector: Int) : (Array<out Any?>) -> Any? {
  override fun invoke(it: Array<out Any?>): Any? = when (selector) {
    0 -> null
    1 -> run {
      @Suppress("UNCHECKED_CAST")
      val map = it[0] as Map<String, Any?>
      // A null sessions result is stored as an empty map, so the holder never holds null.
      SessionStateHolder.sessions.set(SessionMapper.mapSessions(map).sessions ?: emptyMap())
    }
    2 -> run {
      // Time to first render is recorded once, only while the app is still launching.
      if (AppLaunchTracker.launchPhase == LaunchPhase.LAUNCHING && !AppLaunchTracker.launched) {
        // The flag is set before the start time is checked, so if the start time is null the
        // metric is skipped for good.
        AppLaunchTracker.launched = true
        val start = AppLaunchTracker.launchStartTime
        if (start != null) {
          // The duration is current uptime minus the launch start. For example, a start of 1000 ms
          // and a current uptime of 1850 ms records 850.
          AppLaunchTracker.record(MetricType.TimeToFirstRender, SystemClock.uptimeMillis() - start, null, null)
        }
      }
    }
    3 -> run {
      val observer = it[0]
      val filter = it[1] as NetworkRequestFilter?
      (observer as NetworkRequestObserver).c.set(filter)
    }
    4 -> throw CodedException(
      "Session objects can't be created from JavaScript because sessions are opened and managed natively. Get one from AppMetrics.getMainSession() or AppMetrics.getForegroundSession() instead.",
      null,
    )
    5 -> (it[0] as SessionSharedObject).g
    6 -> (it[0] as SessionSharedObject).e
    else -> (it[0] as SessionSharedObject).h
  }
}
