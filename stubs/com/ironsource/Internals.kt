// Stand-in for ironSource SDK internals (shrunk names Ca_2, L2_2, f3_2); the ad SDK isn't rebuilt here.
package com.ironsource

class L2_2

class f3_2

class Ca_2 {
    companion object {
        /** Posts an SDK task after a delay; ironSource's servers aren't here, so nothing is posted. */
        @JvmStatic
        fun b(owner: Ca_2?, task: L2_2?, info: f3_2?, delay: Long?) {
        }
    }
}
