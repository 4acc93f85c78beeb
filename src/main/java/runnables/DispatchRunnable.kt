package runnables

/** A step a stream observer queues, picked by kind; no kind's body is known, so it does nothing. */
class DispatchRunnable(@JvmField val first: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
