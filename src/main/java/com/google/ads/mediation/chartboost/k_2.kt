package com.google.ads.mediation.chartboost

import ads.FullscreenAd
import ads.RewardedAdLoader
import android.content.Context
import app.ads.errors.AdError
import app.ads.errors.AdLoadError
import callbacks.AdCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardItem

/** A Chartboost rewarded ad as Google Mobile Ads sees it: its loader ([a]) and the load callback ([b]). */
class k_2(@JvmField val b: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) : AdCallback, MediationRewardedAd {
    @JvmField
    var a: RewardedAdLoader? = null

    @JvmField
    var c: MediationRewardedAdCallback? = null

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

    override fun onRewardEarned(ad: FullscreenAd) {
        c?.onUserEarnedReward(object : RewardItem {})
    }

    override fun showAd(context: Context) {
        a?.show(context)
    }
}
