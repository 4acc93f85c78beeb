package app.tasks

import com.google.android.gms.ads.nativead.NativeAd

/** Told when a native ad has loaded. */
fun interface NativeAdCallback {
    fun onNativeAdLoaded(nativeAd: NativeAd)
}
