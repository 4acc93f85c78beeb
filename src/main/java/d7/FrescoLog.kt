package d7

import android.util.Log

/** Fresco's logging (shrunk name): k logs a verbose message about a key; a tells which levels log. */
object FrescoLog {
    class Levels {
        fun a(level: Int): Boolean = Log.isLoggable("Fresco", level)
    }

    @JvmField
    val a = Levels()

    @JvmStatic
    fun k(key: Any?, source: Class<*>, format: String) {
        if (a.a(Log.VERBOSE)) Log.v(source.simpleName, String.format(format, key))
    }
}
