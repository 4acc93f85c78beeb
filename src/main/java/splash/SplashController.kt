package splash

/** The splash screen's view provider: [splashImpl] is the platform view or the legacy one. */
class SplashController(@JvmField val splashImpl: Any?)
