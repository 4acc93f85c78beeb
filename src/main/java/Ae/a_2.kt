package Ae

/** A deferred step on [target] ([kind] 18: a transaction attempt) (shrunk name). */
class a_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
