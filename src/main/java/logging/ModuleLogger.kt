package logging

import android.util.Log
import expo.modules.kotlin.AppContext

/** A module's log, as JS's console would show it. */
class ModuleLogger(val tag: String) {
    companion object {
        @JvmStatic
        fun warn(logger: ModuleLogger, message: String) {
            Log.w(logger.tag, message)
        }
    }
}

/** The log of the app's Expo modules. */
fun AppContext.logger(): ModuleLogger = ModuleLogger("ExpoModules")
