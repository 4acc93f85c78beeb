package threads

/** Supplies a thread. */
interface ThreadSupplier {
    fun get(): Any?
}
