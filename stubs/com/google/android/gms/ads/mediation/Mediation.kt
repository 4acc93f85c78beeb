// Stand-in for the Google Mobile Ads SDK's mediation API: what an adapter is handed and calls back.
package com.google.android.gms.ads.mediation

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem

/** Told how an adapter's load ended; a success gives back the callbacks of the loaded ad. */
interface MediationAdLoadCallback<A, C> {
    fun onSuccess(ad: A): C

    fun onFailure(error: AdError)
}

/** What a load is given: the context and the ad unit's server parameters. */
open class MediationAdConfiguration(val context: Context, val serverParameters: Bundle)

class MediationInterstitialAdConfiguration(context: Context, serverParameters: Bundle) : MediationAdConfiguration(context, serverParameters)

class MediationRewardedAdConfiguration(context: Context, serverParameters: Bundle) : MediationAdConfiguration(context, serverParameters)

/** A loaded full-screen ad the SDK shows. */
interface MediationInterstitialAd {
    fun showAd(context: Context)
}

interface MediationRewardedAd {
    fun showAd(context: Context)
}

/** What a shown full-screen ad reports. */
interface MediationAdCallback {
    fun onAdOpened()

    fun onAdClosed()

    fun reportAdImpression()

    fun reportAdClicked()

    fun onAdFailedToShow(error: AdError)
}

interface MediationInterstitialAdCallback : MediationAdCallback

interface MediationRewardedAdCallback : MediationAdCallback {
    fun onVideoStart()

    fun onVideoComplete()

    fun onUserEarnedReward(rewardItem: RewardItem)
}

/** Told once an adapter has initialized. */
interface InitializationCompleteCallback {
    fun onInitializationSucceeded()

    fun onInitializationFailed(message: String)
}

/** What a shown native ad reports, with its video's events. */
interface MediationNativeAdCallback : MediationAdCallback {
    fun onVideoPlay()

    fun onVideoPause()

    fun onVideoComplete()

    fun onVideoMute()

    fun onVideoUnmute()
}
