/*
 * Two Digest implementations: SHA-256 over the platform's MessageDigest, and SHAKE over
 * ShakeDigest. Each doFinal writes at the given offset and returns its byte count, which equals
 * c().
 */
package um

import digests.ShakeDigest
import java.security.MessageDigest
import tm.Digest

/** SHA-256 (shrunk name). */
class SHA256Digest : Digest {
    private val digest = MessageDigest.getInstance("SHA-256")

    override fun update(input: ByteArray, offset: Int, length: Int) = digest.update(input, offset, length)

    /**
     * Calling digest() also resets the MessageDigest, so one instance can hash one input after
     * another.
     */
    override fun doFinal(out: ByteArray, offset: Int): Int {
        val result = digest.digest()
        System.arraycopy(result, 0, out, offset, result.size)
        return result.size
    }

    override fun c() = 32
}

/** A SHAKE digest of [bitLength] strength (shrunk name), its output twice that. */
class SHAKEDigest(private val bitLength: Int) : Digest {
    private val digest = ShakeDigest(bitLength)

    override fun update(input: ByteArray, offset: Int, length: Int) = digest.absorb(offset, length, input)

    override fun doFinal(out: ByteArray, offset: Int): Int {
        digest.squeeze(offset, c(), out)
        digest.reset(digest.rate)
        return c()
    }

    /**
     * The output length is twice the strength, in bytes: a bitLength of 256 gives 256*2/8 = 64.
     */
    override fun c() = bitLength * 2 / 8
}
