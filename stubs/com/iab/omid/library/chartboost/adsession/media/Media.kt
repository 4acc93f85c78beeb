// Stand-in for the Open Measurement SDK's media types (Chartboost's build of OMID): no measurement
// runs here, so the events are only kept.
package com.iab.omid.library.chartboost.adsession.media

enum class InteractionType { CLICK, INVITATION_ACCEPTED }

/** A video ad's properties as OMID is told them on load. */
class VastProperties(val isSkippable: Boolean, val skipOffset: Float, val isAutoPlay: Boolean) {
  var position: Position? = null
    private set

  companion object {
    @JvmStatic
    fun createVastPropertiesForSkippableMedia(skipOffset: Float, isAutoPlay: Boolean, position: Position): VastProperties =
      VastProperties(true, skipOffset, isAutoPlay).also { it.position = position }
  }
}

/** Where a video ad plays relative to the content. */
enum class Position { PREROLL, MIDROLL, POSTROLL, STANDALONE }

/** The video player's presentation. */
enum class PlayerState { MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN }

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
  fun start(duration: Float, volume: Float) { events += "start" }
  fun volumeChange(volume: Float) { events += "volumeChange" }
  fun playerStateChange(state: PlayerState) { events += "playerStateChange:$state" }
  fun bufferStart() { events += "bufferStart" }
  fun bufferFinish() { events += "bufferFinish" }

  companion object {
    @JvmStatic
    fun createMediaEvents(session: com.iab.omid.library.chartboost.adsession.AdSession): MediaEvents =
      MediaEvents().also { session.mediaEvents = it }
  }
}
