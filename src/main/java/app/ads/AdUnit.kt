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
) {
    /** The ad, campaign, ad type and creative a click on this unit reports. */
    var adId: String = id
    var campaignId: String = ""
    var adType: String = ""
    var creativeId: String = ""

    /** The impression this unit is shown as. */
    var impressionId: String = ""

    /** Where a click goes when the creative gives no URL, and the retargeting link tried first. */
    var fallbackUrl: String = ""
    var redirectUrl: String = ""

    /** How a click's destination opens. */
    var databaseConfig: ClickPreference = ClickPreference.CLICK_PREFERENCE_NATIVE
}
