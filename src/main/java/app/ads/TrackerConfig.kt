package app.ads

/**
 * Plain value holder; equality compares all four fields, including the nullable ones.
 */
internal data class TrackerConfig(
    val url: String,
    val method: String,
    val bodyTemplate: String?,
    val contentType: String?
)
