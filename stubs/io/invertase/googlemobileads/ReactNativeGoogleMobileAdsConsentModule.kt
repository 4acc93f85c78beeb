// Stand-in for React Native Google Mobile Ads' consent module (io.invertase.googlemobileads; the UMP SDK
// can't be had here): g answers the request of a consent info update once it succeeded.
package io.invertase.googlemobileads

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise

class ReactNativeGoogleMobileAdsConsentModule {
    companion object {
        @JvmStatic
        fun g(module: ReactNativeGoogleMobileAdsConsentModule, promise: Promise) {
            promise.resolve(Arguments.createMap())
        }
    }
}
