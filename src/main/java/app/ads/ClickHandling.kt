package app.ads

import android.net.Uri
import errors.CbError
import events.ErrorEvent
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A URL the creative asks to open, and whether the creative reported it as its own click. */
data class CbUrl(val url: String, val creativeClicked: Boolean? = null)

/** Where an impression stands. */
enum class ImpressionState { LOADING, DISPLAYED, DISMISSED }

/** The impression being shown, as its click handling sees it. */
interface ImpressionThunk {
    val state: ImpressionState

    fun markClicked()

    fun onClickHandled()
}

/** The kind of ad an impression shows. */
sealed class AdType {
    object Interstitial : AdType()
    object Rewarded : AdType()
    object Banner : AdType()
}

/** Told of a click on an ad already displayed. */
fun interface ClickListener {
    fun onClickAfterImpression()
}

/** Dispatches an impression's outcome (success, or an error) to the app on [executor]. */
interface EventDispatcher {
    val executor: Executor

    fun dispatch(adFormat: AdFormat, adDetails: Any?, impressionId: String, error: ErrorEvent?)
}

/** Reports an impression's events: through [dispatcher] to the app, and recorded with [recordEvent]. */
interface EventReporter {
    val dispatcher: EventDispatcher
    val adFormat: AdFormat
    val adDetails: Any?

    fun recordEvent(event: TrackingEventName, message: String, impressionId: String)
}

/** A click's parameters for the CLICK request; times in ms. */
data class TrackingParams(
    val location: String,
    val adId: String,
    val campaignId: String,
    val adType: String,
    val creativeId: String,
    val playbackTime: Float?,
    val totalTime: Float?,
    val mediaType: MediaType,
    val retargetReinstall: Boolean?,
)

/** The click side of an impression. */
interface ImpressionClickHandler2 {
    fun openClickUrl(cbUrl: CbUrl)
    fun openRedirectUrl(cbUrl: CbUrl)
    fun openExternalUrl(cbUrl: CbUrl)
    fun trackClick()
    fun notifyClick()
    fun reportClickError(s: String?, error: CbError)
    fun handleCreativeClick(urlFromCreative: String, creativeClicked: Boolean?, impressionState: ImpressionState): Boolean
    fun trackPlayback(location: String, playbackTime: Float?, totalTime: Float?)
}

/** The scheme and host of [url], which a request's path is put after. */
internal fun baseUrlOf(url: java.net.URL): String =
    url.protocol + "://" + url.host + (if (url.port != -1) ":" + url.port else "")

/**
 * Opens [url] through [execute], on a background coroutine, opening it as [clickPreference]
 * says; a URL that does not parse, or has no scheme, is refused at once with its error.
 */
fun Redirector.redirect(url: String, clickPreference: ClickPreference, logger: RedirectLogger?, opensExternally: Boolean): CbError? {
    val uri = try { Uri.parse(url) } catch (e: Exception) { null } ?: return CbError.URI_INVALID
    if (uri.scheme.isNullOrEmpty()) return CbError.URI_UNRECOGNIZED
    CoroutineScope(Dispatchers.IO).launch { execute(RedirectRequest(url, clickPreference, opensExternally), logger) }
    return null
}

/** The SDK's one object graph holder. */
typealias DependencyContainer = core.DependencyContainer

/** Whether a click opens the URL the creative gives (else the ad unit's fallback URL). */
val SdkConfig.useCreativeUrl: Boolean get() = json.optBoolean("useCreativeUrl", true)
