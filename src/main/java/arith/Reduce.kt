package arith

/** Montgomery reduction modulo the lattice scheme's Q = 8380417 (R = 2^32). */
object Reduce {
    private const val Q = 8380417L
    private const val QINV = 58728449

    @JvmStatic
    fun montgomery(a: Long): Int {
        val t = (a.toInt() * QINV).toLong()
        return ((a - t * Q) shr 32).toInt()
    }
}
