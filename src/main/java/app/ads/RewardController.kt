package app.ads

/** Runs the reward timer of an [AdSessionController]. */
interface RewardController {
    fun isRunning(): Boolean

    fun start(eventType: AdEventType, restart: Boolean)

    fun cancelRewardTimer()
}
