package callbacks

import ads.FullscreenAd
import app.ads.errors.AdError
import app.ads.errors.AdLoadError

/**
 * Told how an ad's load ended (no error: ready to show), then what the shown ad does: shown,
 * impression recorded, clicked, reward earned, dismissed.
 */
interface AdCallback : app.callbacks.AdInitCallback {
    fun onAdLoaded(ad: FullscreenAd, error: AdLoadError?)

    fun onAdShown(ad: FullscreenAd, error: AdError?) {}

    fun onImpressionRecorded(ad: FullscreenAd) {}

    fun onAdClicked(ad: FullscreenAd) {}

    fun onRewardEarned(ad: FullscreenAd) {}

    fun onAdDismissed(ad: FullscreenAd) {}

    override fun onAdExpired(event: app.events.AdExpiredEvent) {}
}
