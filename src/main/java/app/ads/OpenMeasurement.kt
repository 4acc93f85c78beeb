package app.ads

import android.webkit.WebView
import com.iab.omid.library.chartboost.Omid
import com.iab.omid.library.chartboost.adsession.AdEvents
import com.iab.omid.library.chartboost.adsession.AdSession
import com.iab.omid.library.chartboost.adsession.AdSessionConfiguration
import com.iab.omid.library.chartboost.adsession.CreativeType
import com.iab.omid.library.chartboost.adsession.ImpressionType
import com.iab.omid.library.chartboost.adsession.Owner
import com.iab.omid.library.chartboost.adsession.VerificationScriptResource
import com.iab.omid.library.chartboost.adsession.media.MediaEvents

/** The Open Measurement manager is [OmidManager]. */
typealias OpenMeasurementManager = OmidManager

/** The SDK's configuration, as the OM tracker reads it. */
typealias SdkConfiguration = SdkConfig

/** The web view an ad renders in, as OM registers it. */
typealias AdWebView = WebView

/** What an ad unit shows: an HTML creative, a video, or a banner. */
enum class MediaType { HTML, VIDEO, BANNER }

/** The quartiles of a video's playback. */
enum class Quartile { FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE }

/** Activates OMSDK (again after construction, when the tracker starts a session). */
fun OmidManager.initialize() {
    Omid.activate(applicationContext)
}

/** Builds an OM session's configuration and verification scripts. */
class OpenMeasurementSessionBuilder {
    companion object {
        /** HTML creatives signal their own impression from JavaScript; videos are signalled natively. */
        @JvmStatic
        fun createConfiguration(mtype: MediaType): AdSessionConfiguration =
            if (mtype == MediaType.HTML) {
                AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NONE, false)
            } else {
                AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false)
            }

        /**
         * The ad's verification scripts ([VerificationScriptResource]s) and, when verification is
         * enabled, the config's list of vendor script URLs.
         */
        @JvmStatic
        fun createVerificationResources(
            adResources: List<*>,
            configResources: List<String>,
            verificationEnabled: Boolean,
        ): List<VerificationScriptResource> {
            val resources = adResources.filterIsInstance<VerificationScriptResource>().toMutableList()
            if (verificationEnabled) {
                configResources.forEach {
                    resources += VerificationScriptResource.createVerificationScriptResourceWithoutParameters(java.net.URL(it))
                }
            }
            return resources
        }
    }
}

/** One OM session: its ad session and its ad and media event senders. */
class OpenMeasurementSession {
    var adSession: AdSession? = null
    var adEvents: AdEvents? = null
    var mediaEvents: MediaEvents? = null
}

/** The active OM session of an ad, whether OM is [enabled], and which quartiles were signalled. */
class OpenMeasurementTracker(val session: OpenMeasurementSession, val enabled: Boolean) {
    var firstQuartileSent = false
    var midpointSent = false
    var thirdQuartileSent = false
    var completed = false

    /** The media events to send [signal] through; none when OM is off for this ad. */
    fun mediaEvents(signal: String): MediaEvents? {
        if (!enabled) return null
        Logger2.debug("OMSDK $signal", null)
        return session.mediaEvents
    }

    /** Ends the session. */
    fun stop() {
        session.adSession?.finish()
    }
}

/** Verification settings of the config's "omSdk" part. */
val OmidConfig.verificationEnabled: Boolean get() = json.optBoolean("verificationEnabled", false)

/** The config's verification script URLs. */
val OmidConfig.verificationListConfig: List<String>
    get() {
        val list = json.optJSONArray("verificationList") ?: return emptyList()
        return (0 until list.length()).map { list.getString(it) }
    }
