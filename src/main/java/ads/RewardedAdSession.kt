package ads

/** A shown rewarded ad; its callback is told when the user earns the reward. */
class RewardedAdSession(@JvmField val rewardCallback: RewardCallback) {
    interface RewardCallback {
        fun onUserEarnedReward()
    }
}
