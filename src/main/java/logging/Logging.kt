/*
 * Static error logging to Logcat under a caller-given tag.
 */
package logging

import android.util.Log

object Logging {
    @JvmStatic
    fun log(message: String, detail: String?, tag: String) {
        // A null detail is appended as the text null.
        Log.e(tag, message + detail)
    }
}
