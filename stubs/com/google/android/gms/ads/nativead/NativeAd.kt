// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead): a loaded native ad,
// its media and paid-event listener; a test plays the SDK that loads it.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener

abstract class NativeAd {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    abstract val mediaContent: MediaContent?

    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)
}
