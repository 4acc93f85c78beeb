package lambdas

import app.video.TimeUpdateScheduler

/** A posted step on [target], picked by [id]: 21 is the video player's time-update tick. */
class DeferredCallback(val target: Any?, val id: Int) : () -> Unit {
    override fun invoke() {
        val scheduler = target as TimeUpdateScheduler
        val player = scheduler.player.get() ?: return
        if (!scheduler.running) return
        player.onTimeUpdate()
        scheduler.scheduleUpdate()
    }
}
