/*
 * Receives React Native marker callbacks and reacts according to the mode passed to the
 * constructor. In mode 0 it times the JS bundle run and records the result in AppLaunchTracker. In
 * mode 1 it records the first wall-clock occurrence of selected markers in ReactEventTracker. In
 * any other mode it releases the splash screen once content appears. All results go into shared
 * singletons rather than being kept here, and mode 0 only works if RUN_JS_BUNDLE_START arrives
 * before RUN_JS_BUNDLE_END.
 */
package app.startup.metrics

import android.os.SystemClock
import android.util.Log
import app.coroutines.MetricType
import app.splash.SplashScreenState
import app.startup.events.ReactEventTracker
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants

// mode 0: JS bundle load timing, 1: first occurrence of startup markers, otherwise: splash visibility
internal class ReactMarkerListener(private val mode: Int) : ReactMarker.MarkerListener {

    override fun logMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int) {
        when (mode) {
            0 -> {
                when (name) {
                    ReactMarkerConstants.RUN_JS_BUNDLE_START -> {
                        // Uptime is monotonic, so the later subtraction is unaffected by
                        // wall-clock changes; the stored value waits for the matching end marker.
                        AppLaunchTracker.bundleLoadStartTime = SystemClock.uptimeMillis()
                    }

                    ReactMarkerConstants.RUN_JS_BUNDLE_END -> {
                        // A duration is recorded only during the launch phase, so later bundle
                        // runs are ignored; for example, a start at 1200 and an end at 1850 record
                        // 650 ms.
                        if (AppLaunchTracker.launchPhase == LaunchPhase.LAUNCHING) {
                            AppLaunchTracker.bundleLoadStartTime?.let { startTime ->
                                AppLaunchTracker.record(
                                    MetricType.BundleLoadTime,
                                    SystemClock.uptimeMillis().minus(startTime),
                                    null,
                                    null
                                )
                                // Returning here skips the warning, which is reached only when no
                                // start time was stored.
                                return
                            }

                            Log.w(
                                "ExpoAppMetrics",
                                "Received RUN_JS_BUNDLE_END, when bundleLoadStartTime is null "
                            )
                        }
                    }

                    else -> {}
                }
            }

            1 -> {
                // This uses wall-clock time, unlike mode 0, so the recorded values are timestamps
                // rather than durations.
                val currentTime = System.currentTimeMillis()
                when (name) {
                    ReactMarkerConstants.APP_STARTUP_END,
                    ReactMarkerConstants.CONTENT_APPEARED,
                    ReactMarkerConstants.RUN_JS_BUNDLE_START,
                    ReactMarkerConstants.RUN_JS_BUNDLE_END -> {
                        val eventName = name.toString()
                        // Checking before adding keeps only the first occurrence of each marker
                        // name, so a repeated CONTENT_APPEARED is never recorded again.
                        if (!ReactEventTracker.events.contains(eventName)) {
                            ReactEventTracker.events.add(eventName)
                            ReactEventTracker.record(currentTime, eventName)
                        }
                    }
                    else -> {}
                }
            }

            else -> {
                // The splash is dismissed automatically only when the app has not taken control of
                // it.
                if (name == ReactMarkerConstants.CONTENT_APPEARED && !SplashScreenState.userControlled) {
                    SplashScreenState.keepSplash = false
                }
            }
        }
    }
}
