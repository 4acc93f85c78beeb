package app.executors

import java.util.concurrent.Semaphore

/** What a task run through SwitchRunnable 2 is guarded by. */
interface GuardedTask

/** A guard holding a permit of [semaphore] while its task runs; SwitchRunnable 2 releases it. */
class SemaphoreGuardedTask(@JvmField val semaphore: Semaphore) : GuardedTask

/** A task whose permit of [semaphore] SwitchRunnable 4 releases after it ran. */
class SemaphoreTask(@JvmField val semaphore: Semaphore)

/** A task whose last start time (ms) SwitchRunnable 3 records. */
class TimedTask {
    @Volatile
    @JvmField
    var lastRunTime: Long = 0L
}
