/*
 * Skip command whose execute forwards it to the tracker, doing nothing when the tracker is null.
 */
package app.ads

data object SkipState : ClientCommand("skip")
{
	override fun execute(params: VastTrackingParams)
	{
        (params.viewabilityTracker as DefaultViewabilityTracker?)?.handleCommand(this)
    }

	override fun toString(): String
	{
		return "Skip"
	}
}
