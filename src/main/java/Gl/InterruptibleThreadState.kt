package Gl

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle

/**
 * The state of a thread running an interruptible block: 0 working, 1 finished,
 * 2 being interrupted, 3 interrupted. Cancelling the job interrupts the thread while it works.
 */
class InterruptibleThreadState : (Throwable?) -> Unit {
    @Volatile
    @JvmField
    var _state: Int = 0

    private val thread: Thread = Thread.currentThread()

    /** The job's completion handle. */
    @JvmField
    var f: DisposableHandle? = null

    override fun invoke(cause: Throwable?) {
        while (true) {
            if (_state != 0) return
            if (g.compareAndSet(this, 0, 2)) {
                thread.interrupt()
                _state = 3
                return
            }
        }
    }

    /** Ends the work: no interrupt comes after this, and one that came is cleared. */
    fun l() {
        f?.dispose()
        while (true) {
            when (val state = _state) {
                0 -> if (g.compareAndSet(this, 0, 1)) return
                2 -> {}
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> m(state)
            }
        }
    }

    companion object {
        @JvmField
        val g: AtomicIntegerFieldUpdater<InterruptibleThreadState> = AtomicIntegerFieldUpdater.newUpdater(InterruptibleThreadState::class.java, "_state")

        @JvmStatic
        fun m(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
