package expo.modules.splashscreen

/** Options of setOptions: how long hiding takes, in ms, and whether it fades. */
class SplashScreenOptions {
  var duration: Long = 400L
  var fade: Boolean = false
}
