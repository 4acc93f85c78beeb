package macros

/** What a macro expands in. */
class MacroContext {
    /** The ad's position, and the ad metadata its macros expand to. */
    @JvmField var position: Int? = null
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
