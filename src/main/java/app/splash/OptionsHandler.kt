/*
 * Serves three calls for one SplashModule. Kind 0 marks hiding as prevented and user-controlled,
 * returning true. Kind 1 clears keepSplash only while hiding is not prevented. Any other kind
 * launches an OptionsJob in the module's app context with the SplashScreenOptions passed first.
 */
package app.splash

import app.compose.lambda.CoroutineBuilders
import expo.modules.splashscreen.SplashScreenOptions
import jobs.OptionsJob

class OptionsHandler(
    @JvmField val module: SplashModule,
    @JvmField val kind: Int
) : Function1<Array<out Any?>, Any> {
    override fun invoke(args: Array<out Any?>): Any {
        when (kind) {
            0 -> {
                module.hidePrevented = true
                SplashScreenState.userControlled = true
                return true
            }

            1 -> {
                if (!module.hidePrevented) {
                    SplashScreenState.keepSplash = false
                }
                return Unit
            }

            else -> {
                // args must hold a SplashScreenOptions at index 0; an empty array or another type
                // throws here.
                val options = args[0] as SplashScreenOptions
                return CoroutineBuilders.launch(module.appContext.h, null, null, OptionsJob(1, null, options), 3)
            }
        }
    }
}
