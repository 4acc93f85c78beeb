package d7

import android.util.Log

/** Fresco's log writer (shrunk name). */
object FrescoLogWriter {
    @JvmStatic
    fun b(level: Int, tag: String, message: String) {
        Log.println(level, tag, message)
    }
}
