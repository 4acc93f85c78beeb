package files

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID

/** Files the image picker writes. */
object OutputFiles {
    /** A new file in the cache's ImagePicker folder, with [extension] (".png" …). */
    @JvmStatic
    fun createOutputUri(extension: String, context: Context): Uri {
        val dir = File(context.cacheDir, "ImagePicker").apply { mkdirs() }
        return Uri.fromFile(File(dir, UUID.randomUUID().toString() + extension).apply { createNewFile() })
    }
}
