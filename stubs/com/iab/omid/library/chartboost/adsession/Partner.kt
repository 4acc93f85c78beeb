// Stand-in for the Open Measurement SDK's integration partner (Chartboost's build of OMID): its name
// and version, as the SDK was told them.
package com.iab.omid.library.chartboost.adsession

class Partner private constructor(val name: String, val version: String) {
  companion object {
    @JvmStatic
    fun createPartner(name: String, version: String): Partner = Partner(name, version)
  }
}
