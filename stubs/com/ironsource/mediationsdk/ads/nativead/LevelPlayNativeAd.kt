// Stand-in for ironSource LevelPlay's native ad (com.ironsource.mediationsdk.ads.nativead); the ad SDK isn't rebuilt here.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class LevelPlayNativeAd {
    @JvmField var adData: AdapterNativeAdData? = null
    @JvmField var viewBinder: AdapterNativeAdViewBinder? = null
    @JvmField var adInfo: AdInfo? = null

    companion object {
        /** The loaded ad's data, view binder and info are kept on the ad. */
        @JvmStatic
        fun b(ad: LevelPlayNativeAd?, data: AdapterNativeAdData?, binder: AdapterNativeAdViewBinder?, info: AdInfo?) {
            ad!!.adData = data
            ad.viewBinder = binder
            ad.adInfo = info
        }
    }
}

class AdapterNativeAdData
