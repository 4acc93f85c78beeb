// Stand-in for InMobi's banner view (the ad SDK isn't rebuilt here): a plain view whose load from a
// server response does nothing.
package com.inmobi.ads

import android.content.Context
import android.widget.FrameLayout

class InMobiBanner(context: Context) : FrameLayout(context) {
  companion object {
    /** Loads [banner] from a server's response; no ad shows here. */
    @JvmStatic
    fun a(banner: InMobiBanner, response: ByteArray) {}

    /** A banner's posted action; nothing runs here. */
    @JvmStatic
    fun a(banner: InMobiBanner, action: () -> Unit) {}
  }
}
