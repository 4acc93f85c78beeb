package app.splash

import app.startup.metrics.ReactMarkerListener
import app.support.IdCounter
import com.facebook.react.bridge.ReactMarker

/**
 * The splash screen's shared state. keepSplash holds the first frame (PreDrawTask kind 0) and the
 * splash view; userControlled means JS took over hiding, so content appearing no longer hides it.
 */
object SplashScreenState {
    @JvmField
    @Volatile
    var keepSplash: Boolean = true

    @JvmField
    @Volatile
    var userControlled: Boolean = false

    /** The splash installed on MainActivity (IdCounter kind 5); setOptions swaps its exit animation. */
    @JvmField
    var splash: IdCounter? = null

    /**
     * Releases the splash when React content first appears, unless JS controls hiding
     * (ReactMarkerListener mode 2, registered by MainApplication; ClassOrCleanupAction kind 1 removes it).
     */
    @JvmField
    val markerListener: ReactMarker.MarkerListener = ReactMarkerListener(2)
}
