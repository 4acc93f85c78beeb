package ntt

/** The number-theoretic transform's twiddle factors and its Montgomery reduction (q = 8380417). */
object NttMath {
    private const val Q = 8380417
    private const val QINV = 58728449

    @JvmField
    val twiddles: IntArray = IntArray(256).also {
        // Powers of the 512th root of unity 1753, in bit-reversed order, in Montgomery form.
        for (i in 0 until 256) {
            val rev = Integer.reverse(i) ushr 24
            var p = 1L
            repeat(rev) { p = p * 1753 % Q }
            it[i] = ((p shl 32) % Q).toInt()
        }
    }

    @JvmStatic
    fun reduce(a: Long): Int {
        val t = (a.toInt() * QINV).toLong()
        return ((a - t * Q) shr 32).toInt()
    }
}
