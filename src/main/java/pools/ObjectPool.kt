package pools

/** Hands out and takes back pooled objects. */
interface ObjectPool {
    fun get(i: Int): Any

    fun releaseBitmap(obj: Any)
}
