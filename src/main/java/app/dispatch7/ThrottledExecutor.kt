package app.dispatch7

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

/** Runs at most [limit] tasks at once on [delegate]; the others wait in order (SwitchRunnable 0 frees a slot). */
class ThrottledExecutor(private val delegate: Executor, limit: Int) : Executor {
    @JvmField
    val semaphore = Semaphore(limit)

    private val queue = ConcurrentLinkedQueue<Runnable>()

    override fun execute(command: Runnable) {
        queue.offer(command)
        scheduleNext()
    }

    fun scheduleNext() {
        while (semaphore.tryAcquire()) {
            val next = queue.poll()
            if (next == null) {
                semaphore.release()
                return
            }
            delegate.execute(SwitchRunnable(0, this, next))
        }
    }
}
