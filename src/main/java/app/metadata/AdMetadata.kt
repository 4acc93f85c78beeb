package app.metadata

/** An ad's metadata, carried on the events tracked for the ad. */
class AdMetadata {
    @JvmField var adId: String? = null
    @JvmField var creativeId: String? = null
    @JvmField var campaignId: String? = null
    @JvmField var templateId: String? = null
    @JvmField var location: String? = null
    @JvmField var adType: String? = null
    @JvmField var impressionId: String? = null
    @JvmField var bidId: String? = null
    @JvmField var mediation: Any? = null
}
