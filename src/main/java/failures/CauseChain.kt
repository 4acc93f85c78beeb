package failures

/** Walks an exception's causes. */
class CauseChain {
    /** The exception followed by each of its causes, outermost first. */
    fun unwrap(error: Throwable): List<Throwable> {
        val chain = ArrayList<Throwable>()
        var current: Throwable? = error
        while (current != null && current !in chain) {
            chain.add(current)
            current = current.cause
        }
        return chain
    }

    companion object {
        @JvmField
        val shared = CauseChain()
    }
}
