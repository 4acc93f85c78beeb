// Stand-in for React Native Google Mobile Ads' native ad holder (io.invertase.googlemobileads, shrunk
// name): the loaded ad (b), its video callbacks (d) and the last paid value its listener got.
package io.invertase.googlemobileads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd

class x_2 {
    @JvmField
    var b: NativeAd? = null

    @JvmField
    val d = object : VideoController.VideoLifecycleCallbacks() {}

    @JvmField
    var lastPaidValue: AdValue? = null
}
