package app.ads

import android.content.Context
import app.cache.MediaCache
import app.media.Adapter

/** The SDK's managed file cache, as ad units name it. */
typealias FileCache = app.common.FileCache

/** Told when an ad's video fails. */
interface VideoCallback {
    fun onVideoError(error: Throwable)
}

/** Told when a creative's web view has loaded its page. */
fun interface WebViewListener {
    fun onWebViewLoaded()
}

/**
 * An ad unit being shown at [location]: its creative of [mtype] with [adUnitParameters], the
 * caches and services it loads from, and the callbacks it reports to. A subclass makes the web
 * view (see [createWebView]); its views time out through [controller] when the creative never loads.
 */
abstract class CreativeInfo(
    val context: Context,
    val location: String,
    val mtype: MediaType,
    val adUnitParameters: String,
    val uiPoster: UiPoster,
    val fileCache: FileCache,
    val networkService: NetworkService?,
    val videoCallback: VideoCallback?,
    val mediaCache: MediaCache?,
    html: String?,
    val openMeasurementImpressionCallback: OmImpressionTracker,
    val adUnitRendererCallback: AppRequestSender,
    val webViewTimeoutInterface: Adapter,
    private val tracker: EventTracker,
) {
    val controller = AdViewController(uiPoster) { waitedMs -> reportError("Web view timed out after $waitedMs ms") }

    /** The callback the web views report to: this unit's [controller]. */
    val webViewCallback: EventCallback = object : AdViewCallback {
        override val controller: AdViewController get() = this@CreativeInfo.controller
    }

    /** A loaded page stops the time-out. */
    val webViewListener = WebViewListener { controller.loaded = true }

    /** The video's length and the position reached, in ms. */
    var videoDuration = 0L
    var videoPosition = 0L

    abstract fun createWebView(context: Context): WebViewBase?

    /** Logs [message] and tracks it as a failure of this unit. */
    fun reportError(message: String) {
        Logger2.e(message, null)
        dispatchEvent(AdEvent(TrackingEventName.FAILURE, message, mtype.name, location, null))
    }

    open fun dispatchEvent(event: AdEvent) {
        tracker.trackEvent(event)
    }

    open fun onDetached() {}
}

/** An MRAID creative's web view host; it tells [webViewListener] once its page has loaded. */
class MraidWebViewBase(
    context: Context,
    html: String,
    callback: EventCallback,
    impressionInterface: AppRequestSender,
    val webViewListener: WebViewListener,
    nativeBridgeCommand: NativeBridgeCommand,
    eventTracker: EventTracker,
) : BaseWebViewHost(context, html, callback, impressionInterface, null, nativeBridgeCommand, eventTracker, { android.webkit.WebView(it) }) {
    init {
        commandBridge.onPageLoaded = webViewListener::onWebViewLoaded
    }
}
