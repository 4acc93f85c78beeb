package app.ads

/** Controls a shown ad's session: its timeout and the reward, timed by [RewardTimerCoroutine]. */
interface AdSessionController {
    /** Set once the reward has been granted, so it is granted at most once. */
    var isRewardGranted: Boolean

    val rewardController: RewardController

    /** Null when no container listens. */
    val adContainerListener: AdContainerListener?

    fun onTimeoutFired(rewarded: Boolean)
}
