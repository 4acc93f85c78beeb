package transport

/** Runs after a transport has terminated; kind picks the work. */
class TerminationTask(@JvmField val listener: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
