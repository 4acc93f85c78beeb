/*
 * Ad unit that shows an MRAID creative by building a WebView from template HTML and passes most of
 * its constructor arguments to CreativeInfo for shared behaviour. createWebView holds the logic:
 * it gives the impression sender to the bridge command, refuses a blank template, and turns a
 * failed construction into a reported error and a null view.
 */
package app.ads

import android.content.Context
import app.cache.MediaCache
import app.media.Adapter

class MraidAdUnit(
    context: Context,
    location: String,
    mtype: MediaType,
    adUnitParameters: String,
    fileCache: FileCache,
    networkService: NetworkService?,
    uiPoster: UiPoster,
    videoCallback: VideoCallback?,
    mediaCache: MediaCache?,
    private val templateHtml: String?,
    openMeasurementImpressionCallback: OmImpressionTracker,
    adUnitRendererCallback: AppRequestSender,
    private val impressionInterface: AppRequestSender,
    webViewTimeoutInterface: Adapter,
    private val nativeBridgeCommand: NativeBridgeCommand,
    private val eventTracker: EventTracker
) : CreativeInfo(
    context,
    location,
    mtype,
    adUnitParameters,
    uiPoster,
    fileCache,
    networkService,
    videoCallback,
    mediaCache,
    templateHtml,
    openMeasurementImpressionCallback,
    adUnitRendererCallback,
    webViewTimeoutInterface,
    eventTracker
) {
    override fun createWebView(context: Context): WebViewBase? {
        // This runs before the template check, so the bridge holds the impression sender even when
        // no view is created.
        nativeBridgeCommand.impressionInterface = impressionInterface
        // A null or whitespace-only template, such as "  ", logs an error and returns null without
        // trying to build the view.
        if (templateHtml == null || templateHtml.isBlank()) {
            Logger2.error("templateHtml must not be null or blank", null)
            return null
        }
        return try {
            MraidWebViewBase(
                context, templateHtml, this.webViewCallback,
                impressionInterface, this.webViewListener,
                nativeBridgeCommand, eventTracker
            )
        } catch (e: Exception) {
            // Any exception from the constructor is reported through the base class and becomes
            // null, so callers must handle a missing view.
            reportError("Can't instantiate MraidWebViewBase: $e")
            null
        }
    }

    override fun dispatchEvent(event: AdEvent) {
        super.dispatchEvent(event)
    }

    override fun onDetached() {}
}
