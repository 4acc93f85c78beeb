package app.ads

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** An ad placement, by its location. */
class AdPlacement(@JvmField val location: String)

/** A prepared ad, from an auction. */
class LocalAd(@JvmField val auctionId: Any?)

/** Expires the prepared ad; its jobs run on [scope]. */
class AdExpiry(@JvmField val scope: CoroutineScope) {
    @JvmField var prepared: LocalAd? = null
    @JvmField var expiredFor: ExpiryReason? = null

    fun currentAd(): LocalAd? = prepared
}

/** Expires the prepared ad of [expiry] for [reason] (kind 1: its cached asset was evicted). */
class ExpiryEvictionJob(
    @JvmField val expiry: AdExpiry,
    @JvmField val reason: ExpiryReason,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        expiry.prepared = null
        expiry.expiredFor = reason
    }
}
