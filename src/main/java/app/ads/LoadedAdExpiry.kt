package app.ads

import ads.ExpirationReason
import ads.FullscreenAd
import app.events.AdExpiredEvent
import core.CoreComponent
import java.net.URL
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** Each loaded ad's expiry jobs; a newer load of the ad ends the older load's. */
private val expiryJobs = Collections.synchronizedMap(WeakHashMap<FullscreenAd, Job>())

/**
 * Starts the expiry jobs of [request]'s loaded ad on the main thread, ended by its expiry or its
 * reload: after the auction's TTL (the bid's exp; none when 0) ExpiryContinuation.expire dispatches
 * AdExpired to the ad's AuctionController, which tells the app's onAdExpired (DeferredTaskInstance
 * case 1); an eviction of one of its cached assets goes through StateActionEmitter kind 0 (log, the
 * expiry job, reload), and the eviction flow's errors to observeCacheError.
 */
fun watchExpiry(core: CoreComponent, request: DownloadRequest) {
    val ad = request.ad
    val bid = ad.loaded?.bid ?: return
    val job = Job()
    expiryJobs.put(ad, job)?.cancel()
    val scope = CoroutineScope(Dispatchers.Main + job)
    val holder = object : AdState() {
        override fun reload() {
            job.cancel()
            ad.controller.value.load(ad, request.callback, request.appRequest.bidResponse)
        }
    }
    holder.placement = AdPlacement(request.location)
    holder.adExpiry = AdExpiry(core.scope).apply { prepared = LocalAd(bid.id) }
    val controller = AuctionController { state ->
        if (state is AdExpired) {
            DeferredTaskInstance(request.callback, AdExpiredEvent(ad, ExpirationReason.TIME_LIMIT), CallbackDispatcher(), 1).invoke()
            job.cancel()
        }
    }
    if (bid.exp > 0) scope.launch { ExpiryContinuation().expire(bid.id, bid.exp, controller) }
    for (asset in request.appRequest.adUnit?.assetUrls.orEmpty()) {
        scope.launch {
            core.fileCache.evictions.filter { it.url.toString() == asset }
                .onEach { holder.showing = ad.session?.displayed == true }
                .catch { observeCacheError(URL(asset), it) }
                .collect(StateActionEmitter(holder, 0))
        }
    }
}
