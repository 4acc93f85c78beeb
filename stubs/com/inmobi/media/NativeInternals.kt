// Stand-ins for InMobi SDK internals (shrunk names) that a native ad's callbacks go through; the ad
// SDK isn't rebuilt here, so its steps give nothing. Ca_2 is an ad unit's listener relay, Nf_2 and
// xk_2 (DispatchInternals) its load events, Pc_2 the native ad's listener relay.
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative

class Nf_2

class Ca_2 {
    companion object {
        @JvmStatic
        fun a(relay: Ca_2, event: Nf_2, placement: pi_2) = Unit
    }
}

class Pc_2 {
    companion object {
        @JvmStatic
        fun a(relay: Pc_2, info: AdMetaInfo, ad: InMobiNative) = Unit

        @JvmStatic
        fun a(relay: Pc_2, status: InMobiAdRequestStatus, ad: InMobiNative) = Unit

        @JvmStatic
        fun a(relay: Pc_2, event: xk_2, ad: InMobiNative) = Unit
    }
}
