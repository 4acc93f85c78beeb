package transport

/** A task run on the subchannel's context for a transport listener; kind picks the work. */
class ListenerTask(@JvmField val kind: Int, @JvmField val listener: Any?, @JvmField val value: Any?) : Runnable {
    override fun run() {}
}
