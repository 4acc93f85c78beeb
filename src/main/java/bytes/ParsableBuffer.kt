package bytes

/** Media3's parsable byte array. */
typealias ParsableBuffer = androidx.media3.common.util.ParsableByteArray

/** Reads an unsigned 64-bit value (it must fit a signed long). */
fun ParsableBuffer.readUnsignedLong(): Long = readUnsignedLongToLong()
