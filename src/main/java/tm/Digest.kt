package tm

/** A message digest (shrunk name): [c] is its output size in bytes. */
interface Digest {
    fun update(input: ByteArray, offset: Int, length: Int)

    fun doFinal(out: ByteArray, offset: Int): Int

    fun c(): Int
}
