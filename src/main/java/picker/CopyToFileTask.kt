/*
 * A suspend block that copies a content URI's stream into a file; both streams close even when
 * copying fails.
 */
package picker

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/** Copies what [uri] holds into [file]. */
class CopyToFileTask(val file: File, val uri: Uri, val contentResolver: ContentResolver, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A resolver that gives no stream fails as an IOException.
        val input = contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
    }
}
