package Ae

/** A deferred step on [target] ([kind] 18: a transaction attempt). */
class DeferredStep(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
