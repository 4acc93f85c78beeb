package callbacks

import ads.FullscreenAd
import app.ads.errors.AdLoadError

/** Told how an ad's load ended: with no error when it is ready to show. */
interface AdCallback {
    fun onAdLoaded(ad: FullscreenAd, error: AdLoadError?)
}
