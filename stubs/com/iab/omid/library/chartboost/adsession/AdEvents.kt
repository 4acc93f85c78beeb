// Stand-in for the Open Measurement SDK's ad events (Chartboost's build of OMID): no measurement
// runs here, so it only keeps what it was told.
package com.iab.omid.library.chartboost.adsession

import com.iab.omid.library.chartboost.adsession.media.VastProperties

class AdEvents {
  var loadedWith: VastProperties? = null
  var impressions = 0

  fun loaded(properties: VastProperties) {
    loadedWith = properties
  }

  /** Loaded with no video properties (a display ad). */
  var loadedPlain = false

  fun loaded() {
    loadedPlain = true
  }

  companion object {
    @JvmStatic
    fun createAdEvents(session: AdSession): AdEvents = AdEvents().also { session.adEvents = it }
  }

  fun impressionOccurred() {
    impressions++
  }
}
