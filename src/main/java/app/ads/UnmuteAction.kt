/*
 * A command with no state that passes itself to the viewability tracker. Nothing happens when no
 * tracker is set.
 */
package app.ads

public class UnmuteAction(
    trackingUrl: String,
) : ClientCommand(trackingUrl) {

    companion object {
        val UNMUTE = UnmuteAction("unmute")
    }

    override fun execute(
        trackingParams: VastTrackingParams,
    ) {
        (trackingParams.viewabilityTracker as ViewabilityTrackerImpl?)?.handleCommand(this)
    }

    /**
     * Every UnmuteAction equals every other, whatever its tracking URL, which matches the constant
     * hash code below.
     */
    override fun equals(other: Any?): Boolean = this === other || other is UnmuteAction

    override fun hashCode(): Int = 826371978

    override fun toString(): String = "Unmute"
}
