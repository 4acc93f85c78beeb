package com.google.ads.mediation.chartboost

import ads.InterstitialAdLoader
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback

/** A Chartboost interstitial as Google Mobile Ads sees it. */
class ChartboostInterstitialAd(b: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) :
    MediationFullscreenAd<MediationInterstitialAd, MediationInterstitialAdCallback, InterstitialAdLoader>(b), MediationInterstitialAd
