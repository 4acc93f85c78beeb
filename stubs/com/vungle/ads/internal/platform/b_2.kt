// Stand-in for Vungle's Android platform (shrunk name b_2); the ad SDK isn't rebuilt here.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

class b_2 {
    /** The app-set id, once read. */
    @JvmField var appSetId: String? = null

    companion object {
        @JvmStatic
        fun b(platform: b_2, info: AppSetIdInfo) {
            platform.appSetId = info.id
        }
    }
}
