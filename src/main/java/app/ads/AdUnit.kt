package app.ads

/**
 * The ad unit an [AppRequest] got back: its [id], the main asset's [url], the other asset URLs,
 * and under which [cacheKey] it is kept when [isCacheable].
 */
class AdUnit(
    val id: String,
    val url: String,
    val assetUrls: List<String>,
    val cacheKey: String,
    val isCacheable: Boolean,
)
