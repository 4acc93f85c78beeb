package app.ads

/** A media file of a video ad: its name, size in pixels and bitrate in kbps, each possibly absent. */
data class MediaFormat2(
    val name: String?,
    val width: Int?,
    val height: Int?,
    val bitrate: Double?,
)
