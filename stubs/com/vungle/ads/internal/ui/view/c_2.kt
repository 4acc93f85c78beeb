// Stand-in for a shrunk Vungle video view (an ad network's SDK, not served here) that
// MediaPreparedListener kind 1 tells its player is prepared. Plain: no Vungle video plays here.
package com.vungle.ads.internal.ui.view

import android.media.MediaPlayer

class c_2 {
    companion object {
        @JvmStatic
        fun c(target: c_2, player: MediaPlayer) {
        }
    }
}
