/*
 * Holds four digest object identifiers as shared Digest constants, two SHA-2 and two SHAKE ones.
 */
package digestids

import digests.Digest

/** NIST's digest algorithm identifiers. */
object DigestIds {
    @JvmField val SHA256 = Digest("2.16.840.1.101.3.4.2.1")
    @JvmField val SHA512 = Digest("2.16.840.1.101.3.4.2.3")
    @JvmField val SHAKE128 = Digest("2.16.840.1.101.3.4.2.11")
    @JvmField val SHAKE256 = Digest("2.16.840.1.101.3.4.2.12")
}
