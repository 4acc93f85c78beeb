package Om

import om.o_2
import tm.f_2

/** A digest cut to [size] bytes (shrunk name). */
class TruncatedDigest(private val size: Int, private val digest: f_2) : f_2 {
    override fun update(input: ByteArray, offset: Int, length: Int) = digest.update(input, offset, length)

    override fun doFinal(out: ByteArray, offset: Int): Int {
        val full = ByteArray(digest.c())
        digest.doFinal(full, 0)
        System.arraycopy(full, 0, out, offset, size)
        return size
    }

    override fun c() = size
}

/** A signature scheme's parameters (shrunk name): its digest [f] and digest size [b]. */
class SignatureParameters(@JvmField val f: o_2, @JvmField val b: Int)
