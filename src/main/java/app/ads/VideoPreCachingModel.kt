/*
 * Holds limits for video pre-caching: a byte cap, per-window unit counts with cellular variants, a
 * TTL and a buffer size.
 */
package app.ads

data class VideoPreCachingModel(
    val maxBytes: Long,
    val maxUnitsPerTimeWindow: Int,
    val maxUnitsPerTimeWindowCellular: Int,
    val timeWindow: Long,
    val timeWindowCellular: Long,
    val ttl: Long,
    val bufferSize: Int,
    val videoPlayer: VideoPlayer,
)
