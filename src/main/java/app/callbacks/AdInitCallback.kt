package app.callbacks

import app.events.AdExpiredEvent
import app.reward.ExpoPropsBox

/** The app's ad callback as the SDK's posted tasks call it: told when a loaded ad expired. */
interface AdInitCallback {
    fun onAdExpired(event: AdExpiredEvent)
}

/** A rewarded ad's callback: also told when the user earned the reward. */
interface RewardedCallback : AdInitCallback {
    fun didEarnReward(event: ExpoPropsBox)
}
