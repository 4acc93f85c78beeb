/*
 * Reports a coded exception by logging it, with its stack trace, under ExpoModulesCore.
 */
package reporting

import android.util.Log
import expo.modules.kotlin.exception.CodedException

/** Reports module errors. */
class ErrorManager {
    fun report(exception: CodedException) {
        Log.e("ExpoModulesCore", exception.message, exception)
    }
}
