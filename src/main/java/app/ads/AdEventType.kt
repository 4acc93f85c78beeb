package app.ads

/** What started a [RewardController]'s timer. */
enum class AdEventType {
    TIMER,
}
