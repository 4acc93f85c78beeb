package app.splash

import app.support.IdCounter
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants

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

    /** Releases the splash when React content first appears, unless JS controls hiding. */
    @JvmField
    val markerListener: ReactMarker.MarkerListener = object : ReactMarker.MarkerListener {
        override fun logMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int) {
            if (name == ReactMarkerConstants.CONTENT_APPEARED && !userControlled) {
                keepSplash = false
            }
        }
    }
}
