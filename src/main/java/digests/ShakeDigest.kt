/*
 * Implements a SHAKE sponge over a 25-lane state. Absorb XORs input bytes into the state and
 * permutes each time a rate-sized block fills. The first squeeze pads and permutes once, then
 * reads output bytes from the state, permuting again at each block boundary. Once squeezing
 * starts, absorb fails until reset clears the state.
 */
package digests

/** SHAKE (Keccak-f[1600]) at a security level of [bits]: absorb input, then squeeze any length of output. */
class ShakeDigest(bits: Int) {
    /** The sponge's rate in bytes (168 for SHAKE-128). */
    @JvmField
    val rate: Int = (1600 - 2 * bits) / 8

    private val state = LongArray(25)
    /**
     * Byte index in the current block, from 0 up to rate.
     */
    private var position = 0
    /**
     * Set by the first squeeze; from then on absorb throws IllegalStateException.
     */
    private var squeezing = false

    /** Starts over with an empty state. */
    fun reset(rate: Int) {
        state.fill(0L)
        position = 0
        squeezing = false
    }

    fun absorb(offset: Int, length: Int, input: ByteArray) {
        check(!squeezing) { "Already squeezing" }
        for (i in offset until offset + length) {
            xorByte(position++, input[i])
            // A full block is mixed at once, so position never reaches rate while absorbing.
            if (position == rate) {
                permute()
                position = 0
            }
        }
    }

    fun squeeze(offset: Int, length: Int, output: ByteArray) {
        if (!squeezing) {
            // Padding goes in once. If position is rate-1, XOR puts both bytes into that one byte.
            xorByte(position, 0x1f)
            xorByte(rate - 1, 0x80.toByte())
            permute()
            position = 0
            squeezing = true
        }
        for (i in offset until offset + length) {
            // Permutes only when more output is asked for past a full block.
            if (position == rate) {
                permute()
                position = 0
            }
            // Lanes hold bytes little-endian: position 10 reads lane 1 shifted right 16.
            output[i] = (state[position / 8] ushr (8 * (position % 8))).toByte()
            position++
        }
    }

    private fun xorByte(index: Int, b: Byte) {
        // Masking with 0xff keeps a negative byte from setting the lane's high bits.
        state[index / 8] = state[index / 8] xor ((b.toLong() and 0xff) shl (8 * (index % 8)))
    }

    private fun permute() {
        val c = LongArray(5)
        for (round in 0 until 24) {
            // Theta: each column's parity, XORed into its neighbours below.
            for (x in 0 until 5) c[x] = state[x] xor state[x + 5] xor state[x + 10] xor state[x + 15] xor state[x + 20]
            for (x in 0 until 5) {
                val d = c[(x + 4) % 5] xor java.lang.Long.rotateLeft(c[(x + 1) % 5], 1)
                for (y in 0 until 25 step 5) state[y + x] = state[y + x] xor d
            }
            // Rho and pi in one pass: each lane moves to the next PI slot, rotated by RHO.
            var current = state[1]
            for (i in 0 until 24) {
                val j = PI[i]
                val t = state[j]
                state[j] = java.lang.Long.rotateLeft(current, RHO[i])
                current = t
            }
            for (y in 0 until 25 step 5) {
                for (x in 0 until 5) c[x] = state[y + x]
                // Chi: each lane XORs in the inverse of its right neighbour, ANDed with the lane
                // two to the right.
                for (x in 0 until 5) state[y + x] = c[x] xor (c[(x + 1) % 5].inv() and c[(x + 2) % 5])
            }
            // Iota: the round constant goes only into lane 0.
            state[0] = state[0] xor RC[round]
        }
    }

    private companion object {
        val RHO = intArrayOf(1, 3, 6, 10, 15, 21, 28, 36, 45, 55, 2, 14, 27, 41, 56, 8, 25, 43, 62, 18, 39, 61, 20, 44)
        val PI = intArrayOf(10, 7, 11, 17, 18, 3, 5, 16, 8, 21, 24, 4, 15, 23, 19, 13, 12, 2, 20, 14, 22, 9, 6, 1)
        val RC = longArrayOf(
            0x0000000000000001L, 0x0000000000008082L, -0x7fffffffffff7f76L, -0x7fffffff7fff8000L,
            0x000000000000808bL, 0x0000000080000001L, -0x7fffffff7fff7f7fL, -0x7fffffffffff7ff7L,
            0x000000000000008aL, 0x0000000000000088L, 0x0000000080008009L, 0x000000008000000aL,
            0x000000008000808bL, -0x7fffffffffffff75L, -0x7fffffffffff7f77L, -0x7fffffffffff7ffdL,
            -0x7fffffffffff7ffeL, -0x7fffffffffffff80L, 0x000000000000800aL, -0x7fffffff7ffffff6L,
            -0x7fffffff7fff7f7fL, -0x7fffffffffff7f80L, 0x0000000080000001L, -0x7fffffff7fff7ff8L,
        )
    }
}
