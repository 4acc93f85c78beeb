package descriptors

/** A type as the converters describe it. */
object TypeDescriptors {
    @JvmStatic
    fun describe(type: Any): Any = type
}
