/*
 * Holds one outcome (a result, an error or a cancellation) that can be set only once, under lock.
 * The first trySet call marks the task completed, wakes any threads waiting on the lock, and then
 * hands the task to each queued continuation.
 */
package tasks

/** A task's outcome, completed once under [lock]; its continuations run when it completes. */
class Task<T> {
    @JvmField val lock: Any = Any()
    @JvmField var completed: Boolean = false
    @JvmField var cancelled: Boolean = false
    @JvmField var result: T? = null
    @JvmField var error: Exception? = null
    @JvmField val continuations: MutableList<TaskContinuation> = ArrayList()

    fun runContinuations() {
        // The list is copied and cleared under the lock, and the copy then runs outside it. Each
        // queued continuation therefore runs once, and none runs while the lock is held.
        val pending = synchronized(lock) { continuations.toList().also { continuations.clear() } }
        for (continuation in pending) continuation.then(this)
    }

    fun trySetResult(value: T?): Boolean = complete { result = value }

    fun trySetError(e: Exception): Boolean = complete { error = e }

    fun trySetCancelled(): Boolean = complete { cancelled = true }

    private inline fun complete(set: () -> Unit): Boolean {
        synchronized(lock) {
            // A later completion returns false and keeps the first outcome.
            if (completed) return false
            completed = true
            set()
            (lock as java.lang.Object).notifyAll()
        }
        runContinuations()
        return true
    }

    companion object {
        @JvmField val nullResultTask: Task<Any?> = Task<Any?>().also { it.trySetResult(null) }
        @JvmField val trueTask: Task<Any?> = Task<Any?>().also { it.trySetResult(true) }
        @JvmField val falseTask: Task<Any?> = Task<Any?>().also { it.trySetResult(false) }
    }
}
