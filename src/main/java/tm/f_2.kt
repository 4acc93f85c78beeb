package tm

/** A message digest (shrunk name): [c] is its output size in bytes. */
interface f_2 {
    fun update(input: ByteArray, offset: Int, length: Int)

    fun doFinal(out: ByteArray, offset: Int): Int

    fun c(): Int
}
