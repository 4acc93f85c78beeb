/*
 * Runs one of three timed actions, picked by index, and each acts on the owning
 * AdSessionController only if the given scope is still active after the delay. Index 0 reports a
 * timeout, index 1 grants the reward, and any other index calls start with a TIMER event if the
 * reward controller is running.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

public class RewardTimerCoroutine(
  val timeoutMs: Long,
  val owner: AdSessionController,
  val index: Int
) {
  public suspend fun run(scope: CoroutineScope) {
    when (this.index) {
      0 -> {
        delay(this.timeoutMs)
        if (scope.isActive) {
          this.owner.onTimeoutFired(false)
        }
      }
      1 -> {
        delay(this.timeoutMs)
        // The flag is checked and then set first, so a later run that finds it already true does
        // nothing.
        if (scope.isActive && !this.owner.isRewardGranted) {
          this.owner.isRewardGranted = true
          this.owner.rewardController.cancelRewardTimer()
          var countdownListener = this.owner.adContainerListener
          if (countdownListener != null) {
            countdownListener.onAdRewarded()
          } else {
            Logger2.warning("AdContainerListener null when onAdRewarded()", null)
          }

        }
      }
      else -> {
        val rewardController = this.owner.rewardController
        // this variant's timeout is given in seconds
        delay(this.timeoutMs * 1000L)
        if (scope.isActive && rewardController.isRunning()) {
          rewardController.start(AdEventType.TIMER, true)
        }
      }
    }

  }
}
