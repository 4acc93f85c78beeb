package encoding

/** Encodes values of one class. */
fun interface DataEncoder {
    fun encode(value: Any, output: Any)
}
