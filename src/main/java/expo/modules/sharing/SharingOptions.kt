package expo.modules.sharing

/** Options of shareAsync; UTI is used on iOS only and kept for the same JS map. */
data class SharingOptions(
  var mimeType: String? = null,
  var UTI: String? = null,
  var dialogTitle: String? = null
)
