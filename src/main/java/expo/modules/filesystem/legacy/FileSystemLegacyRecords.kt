package expo.modules.filesystem.legacy

// Options of the legacy file-system functions, filled from JS maps through the descriptors in
// app/filesystem (each property's index there is its place here).

data class DeletingOptions(
  var idempotent: Boolean = false
)

data class DownloadOptionsLegacy(
  var md5: Boolean = false,
  var cache: Boolean? = null,
  var headers: Map<String, String>? = null,
  var sessionType: SessionType = SessionType.BACKGROUND
)

data class FileSystemUploadOptions(
  var headers: Map<String, String>? = null,
  var httpMethod: HttpMethod = HttpMethod.POST,
  var sessionType: SessionType = SessionType.BACKGROUND,
  var uploadType: FileSystemUploadType = FileSystemUploadType.BINARY_CONTENT,
  var fieldName: String? = null,
  var mimeType: String? = null,
  var parameters: Map<String, String>? = null
)

data class InfoOptionsLegacy(
  var md5: Boolean? = null
)

data class MakeDirectoryOptions(
  var intermediates: Boolean = false
)

data class ReadingOptions(
  var encoding: EncodingType = EncodingType.UTF8,
  var position: Int? = null,
  var length: Int? = null
)

data class RelocatingOptions(
  var from: String = "",
  var to: String = ""
)

/** How a transfer runs; JS passes the number. */
enum class SessionType(val value: Int) {
  BACKGROUND(0),
  FOREGROUND(1)
}

/** The body of an upload: the file's bytes as they are, or a multipart form. JS passes the number. */
enum class FileSystemUploadType(val value: Int) {
  BINARY_CONTENT(0),
  MULTIPART(1)
}

enum class HttpMethod(val value: String) {
  POST("POST"),
  PUT("PUT"),
  PATCH("PATCH")
}

enum class EncodingType(val value: String) {
  UTF8("utf8"),
  BASE64("base64")
}
