package descriptors

/** A type parameter descriptor. */
interface TypeParameter {
    /** The declared parameter this one copies (itself when it is that one). */
    fun canonical(): TypeParameter

    /** The parameter as a type. */
    val defaultType: types.TypeNode

    val upperBounds: List<types.TypeNode>

    fun typeConstructor(): Any
}
