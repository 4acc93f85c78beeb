// Stand-in for a Vungle SDK internal class (shrunk name p_2); the ad SDK isn't rebuilt here.
package com.vungle.ads

object p_2 {
    @JvmStatic
    fun b() {
    }
}
