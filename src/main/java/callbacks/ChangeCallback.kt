package callbacks

import app.video.TimeUpdateScheduler

/** Told of a value's change (old, new), picked by [id]: 21 is the time-update interval. */
class ChangeCallback(val target: Any?, val id: Int) : (Any?, Any?) -> Unit {
    override fun invoke(old: Any?, new: Any?) {
        val scheduler = target as TimeUpdateScheduler
        // The ticks already posted go; a running player ticks at the new interval.
        scheduler.handler.removeCallbacksAndMessages(null)
        if (scheduler.running) scheduler.scheduleUpdate()
    }
}
