// Stand-ins for InMobi SDK internal classes (shrunk names) that DispatchTask calls; the ad SDK isn't
// rebuilt here, so their steps do nothing.
package com.inmobi.media

import android.content.Context
import android.view.View

class Jn

object Kn {
  @JvmStatic
  fun a(view: View, item: Jn) {}
}

class Qo

object Ro {
  @JvmStatic
  fun a(view: View, item: Qo) {}
}

class w5_2

class c_2 {
  companion object {
    @JvmStatic
    fun a(owner: c_2, item: w5_2) {}
  }
}

class k_2

object q_2 {
  @JvmStatic
  fun a(context: Context, item: k_2) {}
}
