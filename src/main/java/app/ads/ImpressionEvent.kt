/*
 * Tracking command that passes itself to the listener cast to TrackingEventDispatcher, and does
 * nothing when it is null. All instances are equal, whatever their name.
 */
package app.ads

public class ImpressionEvent(name: String) : ClientCommand(name) {
  override fun execute(params: VastTrackingParams) {
    val tracker = params.eventListener
    (tracker as TrackingEventDispatcher?)?.onEvent(this)
  }

  override fun equals(other: Any?): Boolean {
    return if (this === other) true else other is ImpressionEvent
  }

  override fun hashCode(): Int {
    return 1160259937
  }

  override fun toString(): String {
    return "Impression"
  }

  companion object {
    val IMPRESSION = ImpressionEvent("impression")
  }
}
