// Stand-in for ironSource's native ad load listener; the ad SDK isn't rebuilt here.
package com.ironsource.mediationsdk.ads.nativead.interfaces

interface NativeAdSmashListener {
    fun onNativeAdLoadFailed(error: String?)
}
