package core

import ads.FullscreenAd
import ads.LoadedBid
import android.os.Handler
import android.os.Looper
import app.ads.AdEvent
import app.ads.AdFormat
import app.ads.BidParser
import app.ads.EndpointRepository
import app.ads.NetworkRequest
import app.ads.TrackingEventName
import app.ads.VastParsingContext
import app.ads.errors.AdLoadError
import app.ads.errors.InvalidResponseError
import app.ads.errors.NoAdFoundError
import app.ads.errors.SessionNotStartedError
import app.ads.errors.UnknownLoadError
import app.ads.errors.VastLoadError
import callbacks.AdCallback
import kotlinx.coroutines.launch
import org.json.JSONObject
import sdk.AdSdk
import vast.VastException
import vast.VastFetcher
import vast.VastParser

/**
 * Loads full-screen ads of one [format]: the ad request to the server, its first bid, then the
 * bid's VAST (the markup itself, or fetched when the markup is a URL), wrappers followed.
 */
abstract class FullscreenAdController(private val core: CoreComponent, val format: AdFormat, private val endpoint: EndpointRepository.Endpoint) {
    private val main = Handler(Looper.getMainLooper())

    fun load(ad: FullscreenAd, callback: AdCallback, bidResponse: String?) {
        if (!AdSdk.isStarted()) {
            main.post { callback.onAdLoaded(ad, SessionNotStartedError()) }
            return
        }
        core.scope.launch {
            val error = try {
                ad.loaded = fetch(ad, bidResponse)
                null
            } catch (e: VastException) {
                VastLoadError("${e.code} ${e.message}", e)
            } catch (e: LoadFailure) {
                e.error
            } catch (e: Exception) {
                UnknownLoadError(e.message, e)
            }
            with(core.eventTracker) {
                AdEvent(if (error == null) TrackingEventName.LOAD_SUCCESS else TrackingEventName.LOAD_FAILURE, error?.message ?: "", format.path, ad.location ?: "", null).recordAdEvent()
            }
            main.post { callback.onAdLoaded(ad, error) }
        }
    }

    private suspend fun fetch(ad: FullscreenAd, bidResponse: String?): LoadedBid {
        val reply = if (bidResponse != null) {
            JSONObject(bidResponse)
        } else {
            val body = core.requestBodyBuilder.build()
                .put("location", ad.location ?: "")
                .put("format", format.path)
            val response = core.networkService.execute(NetworkRequest(core.endpointRepository.url(endpoint), body))
            if (!response.isSuccessful) {
                throw LoadFailure(InvalidResponseError("HTTP ${response.statusCode}", response.error))
            }
            try {
                JSONObject(response.text)
            } catch (e: Exception) {
                throw LoadFailure(InvalidResponseError(e.message, e))
            }
        }
        val bid = BidParser.parse(reply) ?: throw LoadFailure(NoAdFoundError(ad.location))
        val fetcher = VastFetcher(core.networkService)
        val markup = bid.adm.trim()
        val xml = if (markup.startsWith("http://") || markup.startsWith("https://")) fetcher.fetchVast(markup).getOrThrow() else markup
        val depth = core.sdkConfig().get()?.vastMaxWrapperDepth ?: 5
        val vast = VastParser.parse(xml, VastParsingContext(fetcher, depth, 0, emptySet(), emptyList(), emptyList()))
        return LoadedBid(bid, vast)
    }

    private class LoadFailure(val error: AdLoadError) : Exception(error.message)
}

/** Loads interstitial ads. */
class InterstitialController(core: CoreComponent) : FullscreenAdController(core, AdFormat.INTERSTITIAL, EndpointRepository.Endpoint.INTERSTITIAL)

/** Loads rewarded ads. */
class RewardedController(core: CoreComponent) : FullscreenAdController(core, AdFormat.REWARDED, EndpointRepository.Endpoint.REWARDED)
