// Stand-in for ironSource's native ad adapter (com.ironsource.adapters.ironsource.nativeAd); the ad SDK isn't rebuilt here.
package com.ironsource.adapters.ironsource.nativeAd

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import org.json.JSONObject

class IronSourceNativeAdAdapter {
    companion object {
        /** Loads a native ad for the config; ironSource's servers aren't here, so the listener hears the load failed. */
        @JvmStatic
        fun a(adapter: IronSourceNativeAdAdapter?, config: JSONObject?, listener: NativeAdSmashListener?, serverData: String?) {
            listener?.onNativeAdLoadFailed("ironSource SDK is not available")
        }
    }
}
