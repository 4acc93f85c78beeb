/*
 * Singleton client command for viewableimpression that, when executed, passes itself to the
 * optional event listener.
 */
package app.ads

object ViewableImpressionEvent : ClientCommand("viewableimpression") {
  override fun execute(params: VastTrackingParams) {
    params.eventListener?.onEvent(this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ViewableImpressionEvent) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // A fixed hash fits equals, because every instance compares equal.
    return 2127335488
  }

  override fun toString(): String {
    return "ViewableImpression"
  }
}
