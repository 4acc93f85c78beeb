// Stand-in for the Open Measurement SDK's entry (Chartboost's build of OMID): no measurement runs
// here, so it only keeps that it was activated.
package com.iab.omid.library.chartboost

import android.content.Context

object Omid {
  @JvmStatic
  var isActive = false
    private set

  @JvmStatic
  fun activate(context: Context) {
    isActive = true
  }

  @JvmStatic
  fun getVersion(): String = "stand-in"
}
