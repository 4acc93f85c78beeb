package com.google.ads.mediation.chartboost

import ads.FullscreenAd
import ads.InterstitialAdLoader
import android.content.Context
import app.ads.errors.AdError
import app.ads.errors.AdLoadError
import callbacks.AdCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback

/** A Chartboost interstitial as Google Mobile Ads sees it: its loader ([a]) and the load callback ([b]). */
class h_2(@JvmField val b: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) : AdCallback, MediationInterstitialAd {
    @JvmField
    var a: InterstitialAdLoader? = null

    /** The shown ad's callbacks, once loaded. */
    @JvmField
    var c: MediationInterstitialAdCallback? = null

    override fun onAdLoaded(ad: FullscreenAd, error: AdLoadError?) {
        if (error != null) {
            b.onFailure(a_2.b(error.code.removePrefix("CB_").toIntOrNull() ?: 0, error.message))
        } else {
            c = b.onSuccess(this)
        }
    }

    override fun onAdShown(ad: FullscreenAd, error: AdError?) {
        if (error != null) c?.onAdFailedToShow(a_2.b(0, error.message)) else c?.onAdOpened()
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

    override fun showAd(context: Context) {
        a?.show(context)
    }
}
