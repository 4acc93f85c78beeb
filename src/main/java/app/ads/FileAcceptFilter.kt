/*
 * Adapts FileFilter by kind: 0 delegates to FileCache.acceptsFile, any other value to
 * ETagPayloadStore.a.
 */
package app.ads

import app.common.FileCache
import com.revenuecat.purchases.common.networking.ETagPayloadStore
import java.io.File
import java.io.FileFilter

class FileAcceptFilter(val target: Any, val kind: Int) : FileFilter {
    override fun accept(file: File?): Boolean = when (kind) {
        0 -> FileCache.acceptsFile(target as FileCache, file!!)
        else -> ETagPayloadStore.a(target as ETagPayloadStore, file)
    }
}
