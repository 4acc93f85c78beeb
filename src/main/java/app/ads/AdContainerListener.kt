package app.ads

import ads.ExpirationReason
import ads.OrientationRequest

/**
 * Hears what happens to an ad in its container: the reward, and (app.cache.TypedHolder's default
 * listener, which only logs the unexpected ones) click, open, impression, dismissal, expiry,
 * orientation requests, URLs to open and close.
 */
interface AdContainerListener {
    fun onAdRewarded()

    fun notifyAdClicked() {}

    fun onAdOpened() {}

    fun onAdImpression() {}

    fun onAdDismissed() {}

    fun onRequestOrientation(request: OrientationRequest) {}

    fun onAdExpired(expirationReason: ExpirationReason) {}

    fun openUrl(url: String) {}

    fun onAdClosed() {}
}
