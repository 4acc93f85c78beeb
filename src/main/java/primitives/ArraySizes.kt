package primitives

/** The size a copied array gets. */
object ArraySizes {
    @JvmStatic
    fun capacity(minimum: Int, size: Int): Int = maxOf(minimum, size)
}

/** A key with its encoded form. */
fun interface EncodableKey {
    fun getEncoded(): ByteArray
}
