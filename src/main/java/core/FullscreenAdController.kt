/*
 * Runs each full-screen ad load on the core scope. fetch gets a bid, either from the given bid
 * response or from the server's reply, and resolves its VAST. handleResponse then caches the ad's
 * assets. Load state is keyed by location in two maps: requests holds the pending request until
 * finish removes it, and statuses holds its DownloadStatus. Outcomes come back through the
 * DownloadController overrides (update, reportError, reportRequestError), and each of them ends in
 * finish. finish records a load event and posts the callback on the main thread.
 */
package core

import ads.FullscreenAd
import ads.LoadedBid
import android.os.Handler
import android.os.Looper
import app.ads.AdEvent
import app.ads.AdFormat
import app.ads.AdUnit
import app.ads.AppRequest
import app.ads.AssetDownloadListener
import app.ads.BidParser
import app.ads.DownloadController
import app.ads.DownloadRequest
import app.ads.DownloadStatus
import app.ads.EndpointRepository
import app.ads.FoldErrorHandler
import app.ads.FoldState
import app.ads.NetworkRequest
import app.ads.RequestTracker
import app.ads.TrackingEventName
import app.ads.VastParsingContext
import app.ads.errors.AdLoadError
import app.ads.errors.AssetsDownloadError
import app.ads.errors.InvalidResponseError
import app.ads.errors.NoAdFoundError
import app.ads.errors.SessionNotStartedError
import app.ads.errors.UnknownLoadError
import app.ads.errors.VastLoadError
import app.ads.view.CbViewError
import app.ads.writeCache
import app.network.RequestError
import callbacks.AdCallback
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import org.json.JSONObject
import sdk.AdSdk
import vast.VastException
import vast.VastFetcher
import vast.VastParser

/**
 * Loads full-screen ads of one [format]: the ad request to the server, its first bid, the bid's
 * VAST (the markup itself, or fetched when the markup is a URL; wrappers followed), then the
 * ad's assets (video, HTML template) into the file cache.
 */
abstract class FullscreenAdController(private val core: CoreComponent, val format: AdFormat, private val endpoint: EndpointRepository.Endpoint) : DownloadController {
    /**
     * Callbacks are posted through this handler so the app's AdCallback runs on the main thread,
     * not on the IO scope.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Holds pending loads keyed by location; a later load under the same key overwrites the
     * earlier entry, and finish removes it, so a stored request is finished at most once.
     */
    private val requests = ConcurrentHashMap<String, DownloadRequest>()
    private val statuses = ConcurrentHashMap<String, DownloadStatus>()
    /**
     * Source of AppRequest ids; incrementAndGet makes the first id 1.
     */
    private val requestIds = AtomicInteger()

    override val tracker = RequestTracker()
    /**
     * Set on every load; cleared only in update on FINISH_SUCCESS and in reportRequestError.
     */
    override val inProgress = AtomicBoolean(false)

    fun load(ad: FullscreenAd, callback: AdCallback, bidResponse: String?) {
        // Before the SDK has started, the callback gets SessionNotStartedError and nothing is
        // stored or tracked.
        if (!AdSdk.isStarted()) {
            main.post { callback.onAdLoaded(ad, SessionNotStartedError()) }
            return
        }
        // A null ad location becomes the empty string here and in the request body.
        val request = DownloadRequest(AppRequest(requestIds.incrementAndGet(), ad.location ?: "", bidResponse), ad, callback)
        requests[request.location] = request
        inProgress.set(true)
        setStatus(request.location, DownloadStatus.IN_PROGRESS)
        core.scope.launch {
            // runCatching turns any throwable from fetch into a RequestError through requestError,
            // handed to FoldErrorHandler with an empty FoldState.
            runCatching { fetch(ad, bidResponse) }.fold(
                onSuccess = { handleResponse(request, it) },
                onFailure = { FoldErrorHandler(this@FullscreenAdController, request, 0).invoke(FoldState(null), requestError(it)) },
            )
        }
    }

    /** The status of the load at [location], null when none runs. */
    fun status(location: String): DownloadStatus? = statuses[location]

    override fun setStatus(location: String, status: DownloadStatus?) {
        // A null status removes the entry, so status() returns null again for that location.
        if (status == null) statuses.remove(location) else statuses[location] = status
    }

    /** Downloads the loaded ad's assets, each only when the cache lacks it. */
    override fun handleResponse(request: DownloadRequest, response: LoadedBid?) {
        // A null response returns without finishing, so the request stays in requests.
        response ?: return
        request.ad.loaded = response
        // The video is the first media file of the first ad that has a linear creative.
        val video = response.vast.ads.firstNotNullOfOrNull { it.linear?.mediaFiles?.firstOrNull()?.name }
        // Assets are the video and a non-empty template; for example, no video and a template URL
        // give a single asset.
        val assets = listOfNotNull(video, response.bid.ext.template.takeIf { it.isNotEmpty() })
        // Falls back to the bid's own id when ext carries an empty adId.
        val adId = response.bid.ext.adId.ifEmpty { response.bid.id }
        // The unit key joins location and ad id, for example "home:42".
        val adUnit = AdUnit(adId, video ?: "", assets, "${request.location}:$adId", true)
        request.appRequest.adUnit = adUnit
        core.scope.launch {
            val downloaded = try {
                for (asset in assets) {
                    val url = URL(asset)
                    // Only assets missing from the file cache are written, so a repeat load reuses
                    // cached files.
                    if (!core.fileCache.cacheFile(url).exists()) {
                        core.fileCache.writeCache(url)
                    }
                }
                true
            } catch (e: Exception) {
                app.ads.Logger2.e("Asset download failed", e)
                false
            }
            // The listener reports its result back to this controller through update or
            // reportError.
            AssetDownloadListener(core.adManager, request.appRequest, adUnit, this@FullscreenAdController, this@FullscreenAdController).onAssetDownloaded(downloaded)
        }
    }

    override fun update(appRequest: AppRequest, status: DownloadStatus) {
        setStatus(appRequest.location, status)
        // Only FINISH_SUCCESS ends the load; any other status is just recorded.
        if (status == DownloadStatus.FINISH_SUCCESS) {
            inProgress.set(false)
            // watchExpiry must see the request before finish removes it from the map.
            requests[appRequest.location]?.let { app.ads.watchExpiry(core, it) }
            finish(appRequest.location, null)
        }
    }

    override fun reportError(appRequest: AppRequest, error: CbViewError) {
        setStatus(appRequest.location, DownloadStatus.FINISH_FAILURE)
        finish(appRequest.location, AssetsDownloadError(error))
    }

    override fun reportRequestError(error: RequestError, location: String) {
        inProgress.set(false)
        // Without a specific load error, the request's description becomes an UnknownLoadError.
        finish(location, error.loadError ?: UnknownLoadError(error.errorDescription, null))
    }

    private fun finish(location: String, error: AdLoadError?) {
        // A location with no pending request is ignored, so late or duplicate reports neither
        // track nor call back.
        val request = requests.remove(location) ?: return
        with(core.eventTracker) {
            // The event is LOAD_SUCCESS when error is null, otherwise LOAD_FAILURE with the
            // error's message.
            AdEvent(if (error == null) TrackingEventName.LOAD_SUCCESS else TrackingEventName.LOAD_FAILURE, error?.message ?: "", format.path, location, null).recordAdEvent()
        }
        main.post { request.callback.onAdLoaded(request.ad, error) }
    }

    /**
     * VastException becomes INVALID_RESPONSE with a "code message" VastLoadError; LoadFailure
     * keeps its AdLoadError; anything else, including a JSONException, counts as NETWORK_FAILURE.
     */
    private fun requestError(e: Throwable): RequestError = when (e) {
        is VastException -> RequestError(RequestError.Type.INVALID_RESPONSE, e.message, VastLoadError("${e.code} ${e.message}", e))
        is LoadFailure -> RequestError(RequestError.Type.INVALID_RESPONSE, e.message, e.error)
        else -> RequestError(RequestError.Type.NETWORK_FAILURE, e.message, UnknownLoadError(e.message, e))
    }

    private suspend fun fetch(ad: FullscreenAd, bidResponse: String?): LoadedBid {
        // A supplied bid response skips the ad request entirely.
        val reply = if (bidResponse != null) {
            JSONObject(bidResponse)
        } else {
            val body = core.requestBodyBuilder.build()
                .put("location", ad.location ?: "")
                .put("format", format.path)
            val response = core.networkService.execute(NetworkRequest(core.endpointRepository.url(endpoint), body))
            if (!response.isSuccessful) {
                // A non-success reply fails with its HTTP status code, for example "HTTP 404".
                throw LoadFailure(InvalidResponseError("HTTP ${response.statusCode}", response.error))
            }
            try {
                JSONObject(response.text)
            } catch (e: Exception) {
                throw LoadFailure(InvalidResponseError(e.message, e))
            }
        }
        // A reply with no parsable bid fails as NoAdFoundError for the ad's location.
        val bid = BidParser.parse(reply) ?: throw LoadFailure(NoAdFoundError(ad.location))
        val fetcher = VastFetcher(core.networkService)
        val markup = bid.adm.trim()
        val xml = if (markup.startsWith("http://") || markup.startsWith("https://")) fetcher.fetchVast(markup).getOrThrow() else markup
        // Wrapper depth comes from the stored config, or 5 before any config is set.
        val depth = core.sdkConfig().get()?.vastMaxWrapperDepth ?: 5
        val vast = VastParser.parse(xml, VastParsingContext(fetcher, depth, 0, emptySet(), emptyList(), emptyList()))
        return LoadedBid(bid, vast)
    }

    /**
     * Carries an AdLoadError through the exception path so requestError can keep it.
     */
    private class LoadFailure(val error: AdLoadError) : Exception(error.message)
}

/** Loads interstitial ads. */
class InterstitialController(core: CoreComponent) : FullscreenAdController(core, AdFormat.INTERSTITIAL, EndpointRepository.Endpoint.INTERSTITIAL)

/** Loads rewarded ads. */
class RewardedController(core: CoreComponent) : FullscreenAdController(core, AdFormat.REWARDED, EndpointRepository.Endpoint.REWARDED)
