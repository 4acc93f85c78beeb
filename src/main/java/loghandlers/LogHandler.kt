package loghandlers

import android.util.Log
import app.media.DispatchTask
import java.io.File

/** Writes log entries: to the system log under a tag, or to a file under a directory (DispatchTask 25). */
class LogHandler private constructor(@JvmField val tag: String?, @JvmField val directory: File?) {
    constructor(tag: String) : this(tag, null)

    constructor(directory: File) : this(null, directory)

    fun write(level: String, entry: String) {
        if (tag != null) {
            Log.println(if (level == "error") Log.ERROR else if (level == "warn") Log.WARN else Log.INFO, tag, entry)
        }
        if (directory != null) {
            directory.mkdirs()
            DispatchTask(File(directory, "dev.expo.updates.log"), entry, null).invoke()
        }
    }
}
