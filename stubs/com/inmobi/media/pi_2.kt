// Stand-in for an InMobi SDK internal class (shrunk name pi_2, an ad placement's state); the ad SDK
// isn't rebuilt here, so its steps give nothing.
package com.inmobi.media

import org.json.JSONObject

class pi_2 {
    companion object {
        @JvmStatic
        fun a(item: xi_2): Any? = null

        @JvmStatic
        fun a(json: JSONObject): Any? = null

        @JvmStatic
        fun b(item: xi_2): Any? = null

        @JvmStatic
        fun c(item: xi_2): Any? = null

        @JvmStatic
        fun d(state: pi_2, message: String) {}
    }
}
