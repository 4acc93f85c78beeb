/*
 * Handles creative clicks for one ad unit and reports their outcome to tracking.
 * handleCreativeClick accepts a click only while the impression is DISPLAYED and no other click is
 * in progress. It picks the URL and passes it to handleClick. handleClick signals an Open
 * Measurement click, redirects, and then either reports the error or goes on through
 * openExternalUrl to trackClick. The clickInProgress gate stays closed until notifyClick runs.
 * retargetReinstall is set here and later sent by trackPlayback.
 */
package app.ads

import callbacks.ClickResponseCallback
import com.iab.omid.library.chartboost.adsession.media.InteractionType
import endpoints.Endpoint
import errors.CbError
import events.ErrorEvent
import java.net.URL
import requests.ClickRequest
import telemetry.ErrorCode

/**
 * Wrapper for both the impression and click callbacks of an ad unit
 */
internal class ImpressionClickHandler(
    private val adUnit: AdUnit,
    private val redirector: Redirector,
    private val externalLinkChecker: ExternalLinkChecker,
    private val clickRequest: ClickRequest,
    private val clickTracking: DelegatingEventTracker,
    private val mediaType: MediaType,
    private val impressionCallback: AppRequestSender,
    private val openMeasurementImpressionCallback: OmImpressionTracker,
    private val adUnitRendererImpressionCallback: AppRequestSender,
    private val sdkConfig: SdkConfig = DependencyContainer.instance.components.core().sdkConfig().get()!!,
) : ImpressionClickHandler2, RedirectLogger {
    /**
     * Set by handleCreativeClick and cleared only by notifyClick; while true, later creative
     * clicks are rejected.
     */
    private var clickInProgress = false

    // if a fallback url is used, this will tell tracking whether it came
    // from a retarget_reinstall url
    private var retargetReinstall: Boolean? = null

    // last click flag reported by the creative
    private var isClickedByCreative = false

    /**
     * Passes false as the last redirect argument, where handleClick passes true, and does no error
     * or tracking follow-up.
     */
    override fun openClickUrl(cbUrl: CbUrl) {
        redirector.redirect(cbUrl.url, adUnit.databaseConfig, clickTracking, false)
    }

    /**
     * Skips the DISPLAYED and in-progress checks that handleCreativeClick applies.
     */
    override fun openRedirectUrl(cbUrl: CbUrl) {
        handleClick(cbUrl.url, cbUrl.creativeClicked)
    }

    /**
     * Reached from handleClick after a redirect that returned no error.
     */
    override fun openExternalUrl(cbUrl: CbUrl) {
        impressionCallback?.let {
            trackClick()
        } ?: Logger2.error("Impression callback is null", null)
    }

    /**
     * Sends SUCCESS and dispatches a click event with no error. onClickAfterImpression fires only
     * when the creative flagged the click, the impression is DISPLAYED and the ad is not a Banner.
     */
    override fun trackClick() {
        val impressionId = adUnit.impressionId
        adUnitRendererImpressionCallback.sendEvent(TrackingEventName.SUCCESS, "")
        adUnitRendererImpressionCallback.eventReporter?.let { reporter ->
            val dispatcher = reporter.dispatcher
            val adFormat = reporter.adFormat
            val adDetails = reporter.adDetails
            // A null error argument marks the dispatched event as a successful click.
            dispatcher.executor.execute {
                dispatcher.dispatch(adFormat, adDetails, impressionId, null)
            }
        }
        if (isClickedByCreative) {
            if (impressionCallback.thunk?.state == ImpressionState.DISPLAYED && impressionCallback.adType != AdType.Banner) {
                impressionCallback.clickListener.onClickAfterImpression()
            }
        }
    }

    override fun notifyClick() {
        clickInProgress = false
    }

    /**
     * Reports a failed click on the given url to the tracking callbacks
     */
    override fun reportClickError(s: String?, error: CbError) {
        val impressionId = adUnit.impressionId
        adUnitRendererImpressionCallback.sendEvent(TrackingEventName.FAILURE, error.name)
        adUnitRendererImpressionCallback.eventReporter?.run {
            val clickError = "Click error: ${error.name} url: $s"
            recordEvent(
                TrackingEventName.INVALID_URL_ERROR,
                clickError,
                impressionId
            )
            val events = dispatcher
            // Only the two URI errors keep their own code; for example, any other CbError is
            // reported as ErrorCode.INTERNAL.
            val errorMessage = when (error) {
                CbError.URI_INVALID -> ErrorCode.URI_INVALID
                CbError.URI_UNRECOGNIZED -> ErrorCode.URI_UNRECOGNIZED
                else -> ErrorCode.INTERNAL
            }
            val errorEvent = ErrorEvent(errorMessage, Exception(clickError))
            val format = adFormat
            val details = adDetails
            events.executor.execute {
                events.dispatch(format, details, impressionId, errorEvent)
            }
        }
    }

    /**
     * Handles a click coming from the creative; returns true when the click was accepted
     */
    override fun handleCreativeClick(
        urlFromCreative: String,
        creativeClicked: Boolean?,
        impressionState: ImpressionState
    ): Boolean {
        // Example: with useCreativeUrl false, the creative URL is replaced by fallbackUrl; if
        // redirectUrl can be opened, it overrides both.
        var url = urlFromCreative
        // The creative's flag is recorded even when the click is then rejected.
        if (creativeClicked != null) {
            isClickedByCreative = creativeClicked
        }

        // Outside DISPLAYED, returns false without changing retargetReinstall or the gate.
        if (impressionState == ImpressionState.DISPLAYED) {
            if (!sdkConfig.useCreativeUrl || url.isBlank()) {
                url = adUnit.fallbackUrl
            }

            // The outcome of this check becomes the retarget_reinstall value that trackPlayback
            // sends.
            if (externalLinkChecker.canOpenUrl(adUnit.redirectUrl)) {
                retargetReinstall = true
                url = adUnit.redirectUrl
            } else {
                retargetReinstall = false
            }

            // A second click before notifyClick falls through and returns false.
            if (!clickInProgress) {
                clickInProgress = true
                impressionCallback.thunk?.markClicked()
                handleClick(url, isClickedByCreative)
                return true
            }
        }

        return false
    }

    override fun trackPlayback(location: String, playbackTime: Float?, totalTime: Float?) {
        val params = TrackingParams(
            location,
            adUnit.adId,
            adUnit.campaignId,
            adUnit.adType,
            adUnit.creativeId,
            playbackTime,
            totalTime,
            mediaType,
            retargetReinstall
        )

        // A fresh response callback is attached for each request.
        clickRequest.callback = ClickResponseCallback()
        val url: URL = URL(clickRequest.endpointRepository.url(Endpoint.CLICK))
        val request = NetworkRequest(
            baseUrlOf(url),
            url.path,
            clickRequest.requestBodyFactory.create(),
            RequestPriority.NORMAL,
            clickRequest,
            clickRequest.eventTracker,
            clickRequest.requestLogger
        )
        // Parameters identify the ad, campaign, type, creative and location of the event.
        request.immediate = true
        request.appendParam("ad_id", params.adId)
        request.appendParam("to", params.campaignId)
        request.appendParam("cgn", params.adType)
        request.appendParam("creative", params.creativeId)
        request.appendParam("location", params.location)
        // Banners send no times. Other media need both times non-null, or the !! throws.
        if (params.mediaType == MediaType.BANNER) {
            request.appendParam("creative", "")
        } else {
            // times are sent in seconds
            request.appendParam("total_time", params.totalTime!! / 1000)
            request.appendParam("playback_time", params.playbackTime!! / 1000)
            Logger2.debug("TotalDuration: ${params.totalTime} PlaybackTime: ${params.playbackTime}", null)
        }
        // Stays null until handleCreativeClick has handled a click on a displayed impression, so
        // the parameter is omitted before then.
        params.retargetReinstall?.let {
            request.appendParam("retarget_reinstall", it)
        }
        clickRequest.networkService.submit(request)
    }

    /**
     * Redirect outcomes are forwarded unchanged to the click tracker.
     */
    override fun onSuccess(message: String) = clickTracking.onSuccess(message)
    override fun onFailure(message: String) = clickTracking.onFailure(message)

    private fun handleClick(
        url: String,
        creativeClicked: Boolean?,
    ) {

        // A failure in the Open Measurement signal is only logged and does not stop the redirect.
        openMeasurementImpressionCallback.activeTracker?.let {
            try {
                (it.mediaEvents("signalUserInteractionClick"))
                    ?.adUserInteraction(InteractionType.CLICK)
            } catch (e: Exception) {
                Logger2.error("Error", e)
            }
            // Returning Unit keeps the debug fallback limited to the case where there is no active
            // tracker.
            Unit
        } ?: Logger2.debug("onImpressionNotifyClick missing om tracker", null)

        if (creativeClicked != null) {
            isClickedByCreative = creativeClicked
        }

        // The redirect returns a CbError on failure and null on success.
        val error =
            redirector.redirect(url, adUnit.databaseConfig, clickTracking, true)

        // Both branches call onClickHandled first. A failed redirect is then reported as a click
        // error, and a successful one leads to trackClick through openExternalUrl.
        error?.let {
            impressionCallback?.let {
                it.thunk?.onClickHandled()
                reportClickError(url, error)
            } ?: Logger2.error("Impression callback is null", null)
        } ?: run {
            impressionCallback?.let {
                it.thunk?.onClickHandled()
                openExternalUrl(
                    CbUrl(
                        url,
                        isClickedByCreative
                    )
                )
            } ?: Logger2.error("Impression callback is null", null)
        }
    }
}
