package rpc

/** The context a call's stream is made in (gRPC's Context): attach makes it current, detach restores the one before. */
class ScopeGuard {
    fun attach(): ScopeGuard? {
        val previous = current.get()
        current.set(this)
        return previous
    }

    fun detach(previous: ScopeGuard?) {
        current.set(previous)
    }

    companion object {
        private val current = ThreadLocal<ScopeGuard?>()
    }
}
