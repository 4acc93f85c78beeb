package references

import java.io.Closeable

/** A shared, counted reference to a value, closed by each holder (Fresco's CloseableReference). */
class SharedRef private constructor(private val value: Any?, private val count: IntArray) : Closeable {
    constructor(value: Any?) : this(value, intArrayOf(1))

    fun get(): Any? = value

    override fun close() {
        synchronized(count) { count[0]-- }
    }

    companion object {
        /** Another holder of [ref]'s value; null for null. */
        @JvmStatic
        fun cloneOrNull(ref: SharedRef?): SharedRef? = ref?.let { synchronized(it.count) { it.count[0]++ }; SharedRef(it.value, it.count) }
    }
}
