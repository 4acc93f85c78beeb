package app.resources

import android.content.Context

/** A load EmulatorTask's mode 1 runs for a context, an id and a package; nothing tells what it loads, and no job reaches it. */
object ResourceLoader {
    @JvmStatic
    fun load(context: Context, id: Int, packageName: String): Any? = null
}
