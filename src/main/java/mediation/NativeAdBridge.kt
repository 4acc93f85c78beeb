package mediation

import android.view.View
import android.view.ViewGroup
import app.adapter.TypedAdapter
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback

/** A network's native ad as Google Mobile Ads sees it: the callback its clicks and impressions go to. */
class NativeAdBridge(@JvmField val ad: PAGNativeAd) {
    @JvmField
    var adCallback: MediationNativeAdCallback? = null

    /** Pangle loaded [ad]: Google Mobile Ads takes it and hands back the callback. */
    fun onAdLoaded(loadCallback: MediationAdLoadCallback<NativeAdBridge, MediationNativeAdCallback>) {
        adCallback = loadCallback.onSuccess(this)
    }

    /** Google Mobile Ads shows the ad's views: Pangle reports their show and clicks to TypedAdapter's Pangle kind. */
    fun trackViews(containerView: View, clickableAssetViews: Map<String, View>, nonclickableAssetViews: Map<String, View>) =
        ad.registerViewForInteraction(containerView as ViewGroup, clickableAssetViews.values.toList(), emptyList(), null, TypedAdapter(this, 0))
}
