package app.ads

import org.json.JSONObject

/** The SDK's configuration, as the ad server's config reply gives it ([json], its "response"). */
class SdkConfig(val json: JSONObject) {
    /** Ads are off when the server says so. */
    val adsEnabled: Boolean get() = json.optBoolean("adsEnabled", true)

    /** The deepest VAST wrapper chain followed. */
    val vastMaxWrapperDepth: Int get() = json.optInt("vastMaxWrapperDepth", 5)

    /** How long a rewarded ad shows before its reward is granted. */
    val rewardDelayMs: Long get() = json.optLong("rewardDelayMs", 15_000L)

    override fun toString(): String = "SdkConfig($json)"
}
