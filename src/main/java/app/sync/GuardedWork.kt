package app.sync

/** Work run inside a store's guard (a transaction). */
interface GuardedWork<T> {
    fun execute(): T
}
