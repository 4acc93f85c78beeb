/*
 * Tracking command that passes itself to the listener cast to TrackingEventDispatcher, and does
 * nothing when it is null. All instances are equal, whatever their name.
 */
package app.ads

public class LoadedEvent(name: String) : ClientCommand(name) {
  override fun execute(params: VastTrackingParams) {
    val tracker = params.eventListener
    (tracker as TrackingEventDispatcher?)?.onEvent(this)
  }

  override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is LoadedEvent
    }

  override fun hashCode(): Int {
        return 569258845
    }

  override fun toString(): String {
        return "Loaded"
    }

  companion object {
    val LOADED: LoadedEvent = LoadedEvent("loaded")
  }
}
