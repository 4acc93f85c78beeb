/*
 * Both load calls take the same steps. The ad unit's server parameters give the credentials and
 * the ad location, and a wrapper holds the caller's load callback. f_2.b().c then gets the
 * context, the credentials and a g_2 made from that wrapper, the location and a kind: 0 for
 * interstitial, 1 for rewarded.
 */
package com.google.ads.mediation.chartboost

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration

/**
 * The Chartboost adapter Google Mobile Ads mediation calls: each load starts the SDK once
 * (f_2.b().c, queueing the load until it has started), then loads through g_2.
 */
class ChartboostMediationAdapter {
    fun loadInterstitialAd(
        configuration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
    ) {
        val parameters = configuration.serverParameters
        // Bundle.getString gives null when the adLocation key is missing, and that null goes on to
        // g_2.
        f_2.b().c(configuration.context, ChartboostAdapterUtils.d(parameters), g_2(ChartboostInterstitialAd(callback), parameters.getString(LOCATION), 0))
    }

    fun loadRewardedAd(
        configuration: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
    ) {
        val parameters = configuration.serverParameters
        // This matches the interstitial path except for the wrapper type and kind 1, so any change
        // to how parameters are read must be made in both.
        f_2.b().c(configuration.context, ChartboostAdapterUtils.d(parameters), g_2(ChartboostRewardedAd(callback), parameters.getString(LOCATION), 1))
    }

    companion object {
        const val TAG = "ChartboostMediationAdapter"
        const val ADAPTER_VERSION = "9.12.0.0"
        const val LOCATION = "adLocation"
    }
}
