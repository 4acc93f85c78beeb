package com.google.ads.mediation.chartboost

import ads.FullscreenAd
import android.content.Context
import app.ads.errors.AdError
import app.ads.errors.AdLoadError
import callbacks.AdCallback
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback

/**
 * A Chartboost full-screen ad as Google Mobile Ads sees it (the interstitial [ChartboostInterstitialAd], the rewarded [ChartboostRewardedAd]):
 * its loader ([a]), the load callback ([b]) and, once loaded, the shown ad's callbacks ([c]).
 */
abstract class MediationFullscreenAd<A, C : MediationAdCallback, L : FullscreenAd>(@JvmField val b: MediationAdLoadCallback<A, C>) : AdCallback {
    @JvmField
    var a: L? = null

    @JvmField
    var c: C? = null

    @Suppress("UNCHECKED_CAST")
    override fun onAdLoaded(ad: FullscreenAd, error: AdLoadError?) {
        if (error != null) {
            b.onFailure(ChartboostAdapterUtils.b(error.code.removePrefix("CB_").toIntOrNull() ?: 0, error.message))
        } else {
            c = b.onSuccess(this as A)
        }
    }

    override fun onAdShown(ad: FullscreenAd, error: AdError?) {
        if (error != null) c?.onAdFailedToShow(ChartboostAdapterUtils.b(0, error.message)) else c?.onAdOpened()
    }

    override fun onImpressionRecorded(ad: FullscreenAd) {
        c?.reportAdImpression()
    }

    override fun onAdClicked(ad: FullscreenAd) {
        c?.reportAdClicked()
    }

    override fun onAdDismissed(ad: FullscreenAd) {
        c?.onAdClosed()
    }

    fun showAd(context: Context) {
        a?.show(context)
    }
}
