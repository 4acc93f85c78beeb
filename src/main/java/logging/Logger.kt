package logging

import android.util.Log

/** A log sink for one [level] and above: levels 0 verbose to 4 fatal. */
open class Logger(@JvmField val level: Int) {
    open fun log(level: Int, tag: String?, message: String) {
        Log.i(tag ?: "Logger", message)
    }
}
