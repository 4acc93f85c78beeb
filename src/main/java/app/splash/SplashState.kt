package app.splash

/**
 * Splash visibility as the startup metrics see it: visible until React content appears, unless
 * the splash was already handled.
 */
object SplashState {
    @JvmField
    @Volatile
    var isSplashVisible: Boolean = true

    @JvmField
    @Volatile
    var isSplashHandled: Boolean = false
}
