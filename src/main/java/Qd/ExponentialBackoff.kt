package Qd

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Exponential backoff on [queue]: each run waits the current delay, which doubles up to [maxDelayMs] (shrunk name). */
class ExponentialBackoff(@JvmField val queue: AsyncQueue, @JvmField val timer: TimerId, private val initialDelayMs: Long, private val maxDelayMs: Long) {
    private var delayMs = 0L

    fun a(task: Runnable) {
        scheduler.schedule(task, delayMs, TimeUnit.MILLISECONDS)
        delayMs = if (delayMs == 0L) initialDelayMs else minOf(delayMs * 2, maxDelayMs)
    }

    private companion object {
        val scheduler = Executors.newSingleThreadScheduledExecutor { Thread(it, "Backoff").apply { isDaemon = true } }
    }
}
