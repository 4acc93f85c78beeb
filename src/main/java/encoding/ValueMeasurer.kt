package encoding

/** How many bytes a value takes encoded. */
fun interface ValueMeasurer {
    fun measure(value: Any): Int
}

/** The encoder that measures. */
class EncodingContext

fun interface Unwrappable {
    fun unwrap(): Any
}

/** A value that is encoded as its inner one. */
class WrappedValue(@JvmField val inner: Unwrappable)
