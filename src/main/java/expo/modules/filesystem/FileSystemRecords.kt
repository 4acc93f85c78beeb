package expo.modules.filesystem

// Options and results of the file-system functions (File, Directory, tasks, watching), filled from
// or sent to JS through the descriptors in filesystem/descriptors.

data class CreateOptions(
  var intermediates: Boolean = false,
  var overwrite: Boolean = false,
  var idempotent: Boolean = false
)

data class DirectoryInfo(
  var exists: Boolean = false,
  var uri: String? = null,
  var files: List<String>? = null,
  var md5: String? = null,
  var size: Long? = null,
  var modificationTime: Long? = null,
  var creationTime: Long? = null
)

data class DownloadOptions(
  var headers: Map<String, String> = emptyMap(),
  var idempotent: Boolean = false
)

class DownloadTaskOptions {
  var headers: Map<String, String>? = null
}

class UploadTaskOptions {
  var headers: Map<String, String>? = null
  var httpMethod: String = "POST"
  var uploadType: UploadType = UploadType.BINARY_CONTENT
  var fieldName: String? = null
  var mimeType: String? = null
  var parameters: Map<String, String>? = null
}

class UploadTaskResult(
  var body: String = "",
  var status: Int = 0,
  var headers: Map<String, String> = emptyMap()
)

data class WatchEventPayload(
  var type: WatchEventType = WatchEventType.MODIFIED,
  var path: String = "",
  var isDirectory: Boolean = false,
  var nativeEventFlags: Int = 0,
  var newPath: String? = null,
  var newPathIsDirectory: Boolean? = null
)

data class WatchOptions(
  var debounce: Long = 0L,
  var events: List<String>? = null
)

data class WriteOptions(
  var encoding: EncodingType = EncodingType.UTF8,
  var append: Boolean = false
)

/** The body of an upload: the file's bytes as they are, or a multipart form. JS passes the number. */
enum class UploadType(val value: Int) {
  BINARY_CONTENT(0),
  MULTIPART(1)
}

/** What happened to a watched path; the value is the name JS sees. */
enum class WatchEventType(val value: String) {
  CREATED("created"),
  MODIFIED("modified"),
  DELETED("deleted"),
  RENAMED("renamed")
}

enum class EncodingType(val value: String) {
  UTF8("utf8"),
  BASE64("base64")
}
