/*
 * Acts as an initialization listener that, depending on kind, turns a finished start into a load
 * on an interstitial or a rewarded loader, or reports an initialization error to the ad's load
 * callback. Each loader is stored on the ad object before anything else happens to it. When the
 * SDK has not started, the loader reports that itself instead of a controller being asked to load.
 */
package com.google.ads.mediation.chartboost

import ads.InterstitialAdLoader
import ads.RewardedAdLoader

import android.text.TextUtils
import android.util.Log

import callbacks.AdCallback

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback

import core.InterstitialController
import core.RewardedController

import sdk.AdSdk

// Loads an interstitial (0) or a rewarded ad (other) once initialization has finished.
class g_2(callback: AdCallback, location: String?, kind: Int) : ChartboostInitializationListener {
	/**
	 * Kind 0 needs a ChartboostInterstitialAd callback, any other kind a ChartboostRewardedAd; a mismatch throws ClassCastException.
	 */
	@JvmField val a: Int = kind
	@JvmField val c: AdCallback = callback
	/**
	 * An empty or null location fails an interstitial with code 103, while the rewarded path
	 * passes it to the loader unchecked.
	 */
	@JvmField val b: String? = location

	/**
	 * Logs the error, then forwards it to the load callback held in the ad's field b.
	 */
	override fun a(error: AdError) {
		when (a) {
			0 -> {
				Log.w(ChartboostMediationAdapter.TAG, error.toString())
				(c as ChartboostInterstitialAd).b.onFailure(error)
			}
			else -> {
				Log.w(ChartboostMediationAdapter.TAG, error.toString())
				(c as ChartboostRewardedAd).b.onFailure(error)
			}
		}
	}

	override fun onInitializationSucceeded() {
		when (a) {
			0 -> {
				val callback = c as ChartboostInterstitialAd
				val location = this.b
				if (TextUtils.isEmpty(location)) {
					val error = ChartboostAdapterUtils.a(103, "Missing or invalid location.")
					Log.w(ChartboostMediationAdapter.TAG, error.toString())
					val loadCallback: MediationAdLoadCallback<*, *>? = callback.b
					// When the load callback is null, the error is only logged.
					if (loadCallback != null) {
						loadCallback.onFailure(error)
					}
				} else {
					val interstitialAdLoader = InterstitialAdLoader(location, callback, ChartboostAdapterUtils.c())
					// The loader is attached to the ad before either the not-started path or the
					// controller load runs.
					callback.a = interstitialAdLoader
					// When the SDK has not started, no controller is resolved and the loader
					// reports the not-started state instead.
					if (!AdSdk.isStarted()) {
						interstitialAdLoader.reportNotStarted()
					} else {
						val controller = interstitialAdLoader.controller.value as InterstitialController
						controller.load(interstitialAdLoader, callback, null)
					}
				}
			}
			else -> {
				val callback = c as ChartboostRewardedAd
				val rewardedAdLoader = RewardedAdLoader(this.b, callback, ChartboostAdapterUtils.c())
				callback.a = rewardedAdLoader
				if (!AdSdk.isStarted()) {
					rewardedAdLoader.reportNotStarted()
				} else {
					val controller = rewardedAdLoader.controller.value as RewardedController
					controller.load(rewardedAdLoader, callback, null)
				}
			}
		}
	}
}
