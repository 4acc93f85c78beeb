// Stand-in for a shrunk Vungle class (an ad network's SDK, not served here) whose pre-draw
// PreDrawListener kind 1 hands on. Plain: no Vungle ad is shown, so the draw goes on.
package com.vungle.ads.internal

class i_2 {
    companion object {
        @JvmStatic
        fun a(target: i_2): Boolean = true
    }
}
