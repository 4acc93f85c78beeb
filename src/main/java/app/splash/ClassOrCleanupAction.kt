/*
 * Returns the SplashScreenOptions class for kind 0; any other kind removes
 * SplashScreenState.markerListener from ReactMarker and returns Unit.
 */
package app.splash

import com.facebook.react.bridge.ReactMarker
import expo.modules.splashscreen.SplashScreenOptions

class ClassOrCleanupAction(
    @JvmField val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return SplashScreenOptions::class
            else -> {
                ReactMarker.removeListener(SplashScreenState.markerListener)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val OPTIONS_TYPE = ClassOrCleanupAction(0)
    }
}
