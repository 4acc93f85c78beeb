// Stand-in for React Native Google Mobile Ads' module (an ad SDK bridge that can't be had here): its two
// posted callbacks, a promise settled and a message kept.
package io.invertase.googlemobileads

import com.facebook.react.bridge.Promise

class ReactNativeGoogleMobileAdsModule {
    @JvmField val messages = ArrayList<String>()

    companion object {
        @JvmStatic
        fun a(module: ReactNativeGoogleMobileAdsModule, promise: Promise) {
            promise.resolve(null)
        }

        @JvmStatic
        fun c(module: ReactNativeGoogleMobileAdsModule, message: String) {
            module.messages.add(message)
        }
    }
}
