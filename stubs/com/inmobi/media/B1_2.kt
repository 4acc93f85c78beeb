// Stand-in for an InMobi SDK internal class (shrunk name B1_2); the ad SDK isn't rebuilt here.
package com.inmobi.media

import callback.PendingResult

class B1_2 {
    companion object {
        /** A pending result's success: nothing waits for it in the stand-in. */
        @JvmStatic
        fun a(pending: PendingResult, result: Any?) {
        }
    }
}
