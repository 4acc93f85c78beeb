package com.google.ads.mediation.chartboost

import ads.FullscreenAd
import ads.RewardedAdLoader
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardItem

/** A Chartboost rewarded ad as Google Mobile Ads sees it; its reward reaches the shown ad's callbacks. */
class ChartboostRewardedAd(b: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) :
    MediationFullscreenAd<MediationRewardedAd, MediationRewardedAdCallback, RewardedAdLoader>(b), MediationRewardedAd {
    override fun onRewardEarned(ad: FullscreenAd) {
        c?.onUserEarnedReward(object : RewardItem {})
    }
}
