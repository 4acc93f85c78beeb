// Stand-in for Expo modules core's JSI logger (expo.modules.kotlin's logger tag; not on Maven): entries
// go to the system log under "ExpoModulesCore".
package bridge.modules

import android.util.Log

object JsiLogTag {
  class Logger(private val tag: String) {
    fun info(message: String) {
      Log.i(tag, message)
    }

    fun warn(message: String) {
      Log.w(tag, message)
    }
  }

  @JvmField
  val logger = Logger("ExpoModulesCore")
}
