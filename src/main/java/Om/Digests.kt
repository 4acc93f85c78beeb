package Om

import om.ObjectIdentifier
import tm.Digest

/** A digest cut to [size] bytes (shrunk name). */
class TruncatedDigest(private val size: Int, private val digest: Digest) : Digest {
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
class SignatureParameters(@JvmField val f: ObjectIdentifier, @JvmField val b: Int)
