package jobs

import app.splash.SplashFadeAction
import app.splash.SplashScreenState
import expo.modules.splashscreen.SplashScreenOptions
import kotlin.coroutines.Continuation

/**
 * A coroutine body picked by `kind`. Kind 1 applies the splash options: the pending exit
 * animation becomes a fade of `duration` ms (0 without fade). A negative duration is refused.
 */
class OptionsJob(
    @JvmField val kind: Int,
    @JvmField val continuation: Continuation<*>?,
    @JvmField val argument: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        when (kind) {
            1 -> {
                val options = argument as SplashScreenOptions
                require(options.duration >= 0) { "Splash screen duration must not be negative: ${options.duration}" }
                val splash = SplashScreenState.splash
                // Once the splash started leaving, its listener is gone and nothing changes.
                if (splash != null && splash.fifth != null) {
                    splash.fifth = SplashFadeAction(if (options.fade) options.duration else 0L)
                }
            }
        }
        return Unit
    }
}
