package expo.modules.documentpicker

// The picker's options and result, converted through documentpicker/descriptors.

data class DocumentPickerOptions(
  var copyToCacheDirectory: Boolean = true,
  var type: List<String> = listOf("*/*"),
  var multiple: Boolean = false
)

data class DocumentPickerResult(
  var canceled: Boolean = false,
  var assets: List<DocumentInfo>? = null
)

/** One picked document. */
data class DocumentInfo(
  var uri: String = "",
  var name: String = "",
  var mimeType: String? = null,
  var size: Long? = null,
  var lastModified: Long? = null
)
