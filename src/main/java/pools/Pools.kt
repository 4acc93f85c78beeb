package pools

import androidx.core.util.Pools

/** Hands out and takes back objects. */
interface Pool {
    fun acquire(): Any?

    fun release(obj: Any): Boolean
}

/** A pool keeping at most [maxSize] released objects. */
class DelegatePool(maxSize: Int) : Pool {
    private val pool = Pools.SynchronizedPool<Any>(maxSize)

    override fun acquire(): Any? = pool.acquire()

    override fun release(obj: Any): Boolean = pool.release(obj)
}
