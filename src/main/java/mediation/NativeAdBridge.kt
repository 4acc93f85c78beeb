package mediation

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

/** A network's native ad as Google Mobile Ads sees it: the callback its clicks and impressions go to. */
class NativeAdBridge {
    @JvmField
    var adCallback: MediationNativeAdCallback? = null
}
