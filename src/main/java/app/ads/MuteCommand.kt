/*
 * Stateless singleton "mute" command that, when executed, hands itself to the viewability tracker
 * of the given tracking params.
 */
package app.ads

object MuteCommand : app.ads.ClientCommand("mute") {
    /**
     * A null tracker makes execution a no-op.
     */
    override fun execute(params: VastTrackingParams) {
        (params.viewabilityTracker as ViewabilityTrackerImpl?)?.handleCommand(this)
    }

    override fun equals(other: Any?): Boolean = this === other || other is MuteCommand

    override fun hashCode(): Int = -1742386319

    override fun toString(): String = "Mute"
}
