/*
 * Each instance answers one callback picked by caseIndex: 0 and 1 return directory file URIs
 * ending in a slash, 2 passes both directories to ensureDirExists, and any other index cancels the
 * module scope.
 */
package app.filesystem

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.cancel
import app.media.ContextDestroyedException

// Module callbacks: directory URIs, creation of the app directories and shutdown of the module scope.
class CacheDirTask(@JvmField val module: FileSystemModule, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // requireNotNull throws IllegalArgumentException when get() yields null; case 2
            // repeats the same lookup inside its try block, where such a failure is only printed.
            val ctx = requireNotNull(module.appContext.b().a.get())
            Uri.fromFile(ctx.filesDir).toString() + "/"
        }
        1 -> Uri.fromFile(module.appContext.c()).toString() + "/"
        2 -> {
            try {
                val ctx = requireNotNull(module.appContext.b().a.get())
                module.ensureDirExists(ctx.filesDir)
                module.ensureDirExists(module.appContext.c())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }
        else -> {
            try {
                module.moduleScope.cancel(ContextDestroyedException(2))
            } catch (e: IllegalStateException) {
                Log.e(LogTags.TAG, "The scope does not have a job in it")
            }
            Unit
        }
    }
}
