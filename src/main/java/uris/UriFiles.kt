package uris

import android.net.Uri

object UriFiles {
    /** The file path behind a file Uri, else the Uri's text. */
    @JvmStatic
    fun toFile(uri: Uri): String = uri.path?.takeIf { uri.scheme == "file" } ?: uri.toString()
}
