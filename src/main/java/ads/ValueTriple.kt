package ads

/**
 * A polynomial of the lattice signature scheme: its 256 coefficients ([first]), the scheme's
 * parameters ([second]) and its SHAKE-128 stream ([third], a holders.SharedState).
 */
class ValueTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) {
    companion object {
        private const val Q = 8380417

        /**
         * Rejection sampling: each 3 bytes give a 23-bit value, kept when below Q, written from
         * [offset] on; at most [count] values from [length] bytes. Returns how many were kept.
         */
        @JvmStatic
        fun sampleUniform(poly: ValueTriple, offset: Int, count: Int, buffer: ByteArray, length: Int): Int {
            val coefficients = poly.first as IntArray
            var kept = 0
            var pos = 0
            while (kept < count && pos + 3 <= length) {
                val t = ((buffer[pos].toInt() and 0xff) or ((buffer[pos + 1].toInt() and 0xff) shl 8) or
                    ((buffer[pos + 2].toInt() and 0xff) shl 16)) and 0x7fffff
                pos += 3
                if (t < Q) coefficients[offset + kept++] = t
            }
            return kept
        }
    }
}
