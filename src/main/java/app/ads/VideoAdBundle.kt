package app.ads

import app.compose.lambda.AdDescriptor

/** A video ad's parts, put together by [AdDataFactory]. */
data class VideoAdBundle(
    val videoAdData: VideoAdData,
    val videoLayout: VideoLayout,
    val adSettings: AdSettings?,
    val adDescriptor: AdDescriptor,
)
