/*
 * Tracking command that passes itself to the params' event listener, cast to
 * TrackingEventDispatcher, and does nothing when that listener is null. Every instance equals
 * every other, whatever its name.
 */
package app.ads

public class FirstQuartileEvent(name: String) : ClientCommand(name) {
  override fun execute(params: VastTrackingParams) {
    val tracker = params.eventListener
    (tracker as TrackingEventDispatcher?)?.onEvent(this)
  }

  override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is FirstQuartileEvent
    }

  override fun hashCode(): Int {
        return 1356419579
    }

  override fun toString(): String {
        return "FirstQuartile"
    }

  companion object {
    val FIRST_QUARTILE: FirstQuartileEvent = FirstQuartileEvent("firstQuartile")
  }
}
