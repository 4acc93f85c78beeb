package util

/** A data class's hashCode step: (hash + value's hash) * multiplier. */
object Hashing {
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier
}
