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
class g_2(callback: AdCallback, location: String?, kind: Int) : e_2 {
	/**
	 * Kind 0 needs an h_2 callback, any other kind a k_2; a mismatch throws ClassCastException.
	 */
	@JvmField val a: Int = kind
	@JvmField val c: AdCallback = callback
	@JvmField val b: String? = location

	override fun a(error: AdError) {
		when (a) {
			0 -> {
				Log.w(ChartboostMediationAdapter.TAG, error.toString())
				(c as h_2).b.onFailure(error)
			}
			else -> {
				Log.w(ChartboostMediationAdapter.TAG, error.toString())
				(c as k_2).b.onFailure(error)
			}
		}
	}

	override fun onInitializationSucceeded() {
		when (a) {
			0 -> {
				val callback = c as h_2
				val location = this.b
				// Only interstitials require a non-empty location; rewarded loads pass it through
				// unchecked.
				if (TextUtils.isEmpty(location)) {
					val error = a_2.a(103, "Missing or invalid location.")
					Log.w(ChartboostMediationAdapter.TAG, error.toString())
					val loadCallback: MediationAdLoadCallback<*, *>? = callback.b
					// A missing load callback leaves the error only logged.
					if (loadCallback != null) {
						loadCallback.onFailure(error)
					}
				} else {
					val interstitialAdLoader = InterstitialAdLoader(location, callback, a_2.c())
					// The loader is stored on the callback before any load starts.
					callback.a = interstitialAdLoader
					// If the SDK is not started, the loader reports that instead of loading.
					if (!AdSdk.isStarted()) {
						interstitialAdLoader.reportNotStarted()
					} else {
						val controller = interstitialAdLoader.controller.value as InterstitialController
						controller.load(interstitialAdLoader, callback, null)
					}
				}
			}
			else -> {
				val callback = c as k_2
				val rewardedAdLoader = RewardedAdLoader(this.b, callback, a_2.c())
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
