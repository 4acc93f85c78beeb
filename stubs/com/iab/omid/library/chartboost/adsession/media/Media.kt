// Stand-in for the Open Measurement SDK's media types (Chartboost's build of OMID): no measurement
// runs here, so the events are only kept.
package com.iab.omid.library.chartboost.adsession.media

enum class InteractionType { CLICK, INVITATION_ACCEPTED }

/** A video ad's properties as OMID is told them on load. */
class VastProperties(val isSkippable: Boolean, val skipOffset: Float, val isAutoPlay: Boolean)

/** A video ad's playback events, in the order they were signalled. */
class MediaEvents {
  val events = ArrayList<String>()

  fun firstQuartile() { events += "firstQuartile" }
  fun midpoint() { events += "midpoint" }
  fun thirdQuartile() { events += "thirdQuartile" }
  fun complete() { events += "complete" }
  fun pause() { events += "pause" }
  fun resume() { events += "resume" }
  fun skipped() { events += "skipped" }
  fun adUserInteraction(type: InteractionType) { events += "adUserInteraction:$type" }
}
