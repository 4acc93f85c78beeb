package app.filesystem

import android.content.Context
import android.net.Uri
import android.util.Base64
import expo.modules.filesystem.UploadTaskResult
import expo.modules.filesystem.WriteOptions
import expo.modules.filesystem.legacy.DeletingOptions
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import expo.modules.filesystem.legacy.EncodingType
import expo.modules.filesystem.legacy.FileSystemUploadOptions
import expo.modules.filesystem.legacy.FileSystemUploadType
import expo.modules.filesystem.legacy.InfoOptionsLegacy
import expo.modules.filesystem.legacy.MakeDirectoryOptions
import expo.modules.filesystem.legacy.ReadingOptions
import expo.modules.filesystem.legacy.RelocatingOptions
import filesystem.descriptors.ProgressRequestBody
import mime.MimeTypes
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.buffer
import okio.sink
import progress.ProgressListener
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * The work of the file-system module on file:// URIs: reading, writing, deleting, moving, copying,
 * making and listing directories, file info, and downloads and uploads over OkHttp with progress.
 * Failures are raised as [FileSystemException].
 */
class FileSystemOperations(private val context: Context) {
    /** The client downloads and uploads start from; each adds its own progress reporting. */
    val client: OkHttpClient by lazy { OkHttpClient() }

    /** file:// URI of the app's files directory, with a trailing slash. */
    val documentDirectory: String
        get() = Uri.fromFile(context.filesDir).toString() + "/"

    /** file:// URI of the app's cache directory, with a trailing slash. */
    val cacheDirectory: String
        get() = Uri.fromFile(context.cacheDir).toString() + "/"

    /** Info of the file or directory: exists, isDirectory, uri, and for one that exists size, modificationTime (seconds) and md5 if asked. */
    fun getInfo(uri: String, options: InfoOptionsLegacy): Map<String, Any?> {
        val file = fileOf(uri)
        if (!file.exists()) return mapOf("exists" to false, "isDirectory" to false, "uri" to uri)
        val info = linkedMapOf<String, Any?>(
            "exists" to true,
            "isDirectory" to file.isDirectory,
            "uri" to Uri.fromFile(file).toString(),
            "size" to if (file.isDirectory) file.walk().filter { it.isFile }.sumOf { it.length() } else file.length(),
            "modificationTime" to file.lastModified() * 0.001
        )
        if (options.md5 == true && file.isFile) info["md5"] = md5(file)
        return info
    }

    /** The file's text, or in base64 its bytes from position (length of them if given). */
    fun readAsString(uri: String, options: ReadingOptions): String {
        val file = fileOf(uri)
        if (!file.isFile) throw FileSystemException(uri)
        return try {
            when (options.encoding) {
                EncodingType.BASE64 -> {
                    val bytes = file.readBytes()
                    val start = (options.position ?: 0).coerceIn(0, bytes.size)
                    val end = options.length?.let { (start + it).coerceAtMost(bytes.size) } ?: bytes.size
                    Base64.encodeToString(bytes.copyOfRange(start, end), Base64.NO_WRAP)
                }
                else -> file.readText()
            }
        } catch (e: IOException) {
            throw FileSystemException("Unable to read '$uri': ${e.message}", e)
        }
    }

    /** Writes (or appends) the text, or in base64 the bytes it encodes. */
    fun writeAsString(uri: String, contents: String, options: WriteOptions) {
        val file = fileOf(uri)
        val bytes = when (options.encoding) {
            expo.modules.filesystem.EncodingType.BASE64 -> Base64.decode(contents, Base64.DEFAULT)
            else -> contents.toByteArray()
        }
        try {
            if (options.append) file.appendBytes(bytes) else file.writeBytes(bytes)
        } catch (e: IOException) {
            throw FileSystemException("Unable to write '$uri': ${e.message}", e)
        }
    }

    /** Deletes the file or directory; a missing one fails unless idempotent. */
    fun delete(uri: String, options: DeletingOptions) {
        val file = fileOf(uri)
        if (!file.exists()) {
            if (options.idempotent) return
            throw FileSystemException(Uri.parse(uri), 1)
        }
        if (!file.deleteRecursively()) throw FileSystemException("File '$uri' could not be deleted", null)
    }

    /** Moves from to to, replacing nothing: a missing source fails. */
    fun move(options: RelocatingOptions) {
        val from = fileOf(options.from)
        val to = fileOf(options.to)
        if (!from.exists()) throw FileSystemException("File '${options.from}' could not be moved because it could not be found", null)
        if (from.renameTo(to)) return
        try {
            from.copyRecursively(to, overwrite = true)
            from.deleteRecursively()
        } catch (e: IOException) {
            throw FileSystemException("File '${options.from}' could not be moved to '${options.to}'", e)
        }
    }

    /** Copies the file or directory from to to. */
    fun copy(options: RelocatingOptions) {
        val from = fileOf(options.from)
        val to = fileOf(options.to)
        if (!from.exists()) throw FileSystemException(Uri.parse(options.from), 0)
        try {
            from.copyRecursively(to, overwrite = true)
        } catch (e: IOException) {
            throw FileSystemException("File '${options.from}' could not be copied to '${options.to}'", e)
        }
    }

    /** Makes the directory (and its parents if intermediates); an existing one is fine only with intermediates. */
    fun makeDirectory(uri: String, options: MakeDirectoryOptions) {
        val dir = fileOf(uri)
        val made = if (options.intermediates) dir.isDirectory || dir.mkdirs() else dir.mkdir()
        if (!made) throw FileSystemException("Directory '$uri' could not be created or already exists.", null)
    }

    /** Names of the directory's entries. */
    fun readDirectory(uri: String): List<String> {
        val dir = fileOf(uri)
        val names = dir.list() ?: throw FileSystemException("Directory '$uri' could not be read.", null)
        return names.sorted()
    }

    /**
     * Downloads url into the file, telling onProgress (bytes written, total) as the body is read, the
     * last call at the end. Returns uri, status, headers, mimeType and md5 if asked.
     */
    fun download(url: String, fileUri: String, options: DownloadOptionsLegacy, onProgress: (Long, Long) -> Unit): Map<String, Any?> {
        val file = fileOf(fileUri)
        val listener = ProgressListener { bytesRead, contentLength, done ->
            onProgress(bytesRead, if (done && contentLength < 0) bytesRead else contentLength)
        }
        val downloadClient = client.newBuilder().addInterceptor(ProgressInterceptor(listener)).build()
        val request = Request.Builder().url(url).headers(headersOf(options.headers)).build()
        try {
            downloadClient.newCall(request).execute().use { response ->
                val body = response.body ?: throw FileSystemException("No body in the response of '$url'", null)
                file.sink().buffer().use { sink ->
                    // Read to the end, so the listener's last call has done = true.
                    body.source().use { source -> sink.writeAll(source) }
                }
                val result = linkedMapOf<String, Any?>(
                    "uri" to Uri.fromFile(file).toString(),
                    "status" to response.code,
                    "headers" to response.headers.toMap(),
                    "mimeType" to body.contentType()?.let { "${it.type}/${it.subtype}" }
                )
                if (options.md5) result["md5"] = md5(file)
                return result
            }
        } catch (e: IOException) {
            throw FileSystemException("Unable to download '$url': ${e.message}", e)
        }
    }

    /**
     * Uploads the file to url, as its bytes or as a multipart form, telling onProgress (bytes sent,
     * total) as the body is written. Returns the server's reply.
     */
    fun upload(url: String, fileUri: String, options: FileSystemUploadOptions, onProgress: (Long, Long) -> Unit): UploadTaskResult {
        val file = fileOf(fileUri)
        if (!file.isFile) throw FileSystemException(fileUri)
        val mimeType = options.mimeType ?: MimeTypes.getMimeType(file.name) ?: "application/octet-stream"
        val body: RequestBody = when (options.uploadType) {
            FileSystemUploadType.MULTIPART -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                options.parameters?.forEach { (key, value) -> addFormDataPart(key, value) }
                addFormDataPart(options.fieldName ?: file.name, file.name, file.asRequestBody(mimeType.toMediaTypeOrNull()))
            }.build()
            else -> file.asRequestBody(options.mimeType?.toMediaTypeOrNull())
        }
        val request = Request.Builder()
            .url(url)
            .headers(headersOf(options.headers))
            .method(options.httpMethod.value, ProgressRequestBody(body, onProgress))
            .build()
        try {
            client.newCall(request).execute().use { response ->
                return UploadTaskResult(response.body?.string() ?: "", response.code, response.headers.toMap())
            }
        } catch (e: IOException) {
            throw FileSystemException("Unable to upload '$fileUri' to '$url': ${e.message}", e)
        }
    }

    /** The file a file:// URI names; any other scheme fails. */
    private fun fileOf(uri: String): File {
        val parsed = Uri.parse(uri)
        val path = parsed.path
        if (parsed.scheme != "file" || path.isNullOrEmpty()) throw FileSystemException(uri)
        return File(path)
    }

    private fun headersOf(map: Map<String, String>?): Headers = Headers.Builder().apply {
        map?.forEach { (name, value) -> add(name, value) }
    }.build()

    private fun Headers.toMap(): Map<String, String> = names().associateWith { get(it) ?: "" }

    private fun md5(file: File): String =
        MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
}
