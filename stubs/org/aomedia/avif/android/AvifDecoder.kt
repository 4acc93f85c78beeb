// Stand-in for libavif's Android decoder (org.aomedia.avif.android, native, not served): tells an AVIF
// file from its ISO-BMFF header (an "ftyp" box whose major brand is avif or avis); decodes nothing.
package org.aomedia.avif.android

import java.nio.ByteBuffer

object AvifDecoder {
  @JvmStatic
  fun isAvifImage(buffer: ByteBuffer): Boolean {
    if (buffer.remaining() < 12) return false
    val header = ByteArray(12)
    buffer.duplicate().get(header)
    val box = String(header, 4, 4, Charsets.US_ASCII)
    val brand = String(header, 8, 4, Charsets.US_ASCII)
    return box == "ftyp" && (brand == "avif" || brand == "avis")
  }
}
