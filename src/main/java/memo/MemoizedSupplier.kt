package memo

import suppliers.ServiceSupplier

/** Asks the supplier once and keeps the value. */
class MemoizedSupplier(private val supplier: ServiceSupplier) {
    private var value: Any? = null
    private var done = false

    @Synchronized
    fun get(): Any? {
        if (!done) {
            value = supplier.get()
            done = true
        }
        return value
    }
}
