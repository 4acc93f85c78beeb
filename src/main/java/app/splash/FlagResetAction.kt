/*
 * Ignores its arguments and writes one splash flag: kind 0 sets userControlled, any other kind
 * clears keepSplash; it returns Unit.
 */
package app.splash

class FlagResetAction(
    @JvmField val kind: Int
) : Function1<Array<out Any?>, Any> {
    override fun invoke(args: Array<out Any?>): Any {
        when (kind) {
            0 -> SplashScreenState.userControlled = true
            1 -> SplashScreenState.keepSplash = false
            else -> SplashScreenState.keepSplash = false
        }
        return Unit
    }
}
