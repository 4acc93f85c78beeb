package mediautil

import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap
import expo.modules.imagepicker.MediaType
import java.io.File
import java.util.UUID

/** The image picker's helpers for picked media and the files they are copied to. */
object MediaUtils {
    /** The resolver's type of [uri], else the type its extension names. */
    @JvmStatic
    fun getMimeType(contentResolver: ContentResolver, uri: Uri): String? =
        contentResolver.getType(uri)
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }

    /** VIDEO for a video MIME type, IMAGE for anything else. */
    @JvmStatic
    fun getMediaType(contentResolver: ContentResolver, uri: Uri): MediaType =
        if (getMimeType(contentResolver, uri)?.startsWith("video/") == true) MediaType.VIDEO else MediaType.IMAGE

    /** A new file with a random name and [extension] in [directory], which is made if missing. */
    @JvmStatic
    fun createOutputFile(directory: File, extension: String): File {
        val dir = File(directory, "ImagePicker").apply { mkdirs() }
        return File(dir, UUID.randomUUID().toString() + extension).apply { createNewFile() }
    }

    /** The media store id of a document or media store [uri]; null for other URIs. */
    @JvmStatic
    fun getAssetId(uri: Uri): String? = runCatching {
        if (uri.authority == "com.android.providers.media.documents" || uri.authority == "media") {
            (if (DocumentsContract.isDocumentUri(null, uri)) DocumentsContract.getDocumentId(uri) else uri.lastPathSegment)?.substringAfterLast(':')
        } else {
            null
        }
    }.getOrNull()

    /** The retriever's [key] as a number; 0 when the media does not give it. */
    @JvmStatic
    fun extractInt(retriever: MediaMetadataRetriever, key: Int): Int =
        retriever.extractMetadata(key)?.toIntOrNull() ?: 0
}
