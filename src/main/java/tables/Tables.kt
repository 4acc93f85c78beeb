package tables

import java.util.concurrent.locks.ReentrantLock

/** Told when the tables it watches change. */
fun interface TableObserver {
    fun onInvalidated(tables: Set<String>)
}

/** A transaction's view of the table observers, guarded by [lock]. */
class TransactionHandle {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val observers = LinkedHashMap<Any, TableObserver>()
}
