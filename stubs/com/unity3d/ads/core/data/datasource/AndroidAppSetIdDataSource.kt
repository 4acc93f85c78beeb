// Stand-in for Unity Ads' app-set-id data source; the ad SDK isn't rebuilt here.
package com.unity3d.ads.core.data.datasource

import com.google.android.gms.appset.AppSetIdInfo

class AndroidAppSetIdDataSource {
    companion object {
        /** The app-set id was read: it goes to onResult. */
        @JvmStatic
        fun a(result: Any?, onResult: (AppSetIdInfo) -> Unit) {
            onResult(result as AppSetIdInfo)
        }
    }
}
