/*
 * Turns a path's extension into a MIME type, or null when the path has no usable extension or no
 * table knows it.
 */
package mime

import java.util.Locale

object MimeTypes {

    val EXTENSION_TO_MIME =
            mapOf(
                    "mkv" to "video/x-matroska",
                    "glb" to "model/gltf-binary",
            )

    fun getMimeType(path: String): String? {
        return path
                .let {
                    val dot = it.lastIndexOf('.')
                    // A dot at the very end gives no extension, so "a." and "readme" yield null,
                    // while "clip.MKV" becomes "mkv" after lower-casing.
                    if (dot >= 0 && dot != it.lastIndex) {
                        it.substring(dot + 1)
                    } else {
                        null
                    }
                }
                ?.lowercase(Locale.US)
                ?.let {
                    // The two MimeTypeLookup sources are tried first, so EXTENSION_TO_MIME answers
                    // only when both miss.
                    MimeTypeLookup.extensionToMimeType[it]
                            ?: MimeTypeLookup.mimeTypeMap.getMimeTypeFromExtension(it)
                            ?: EXTENSION_TO_MIME[it]
                }
    }
}
