package actions

/** Work handed to a traced section; [kind] picks it. */
class DeferredAction(@JvmField val owner: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}
