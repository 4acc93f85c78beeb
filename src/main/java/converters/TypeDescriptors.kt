package converters

/** A Java type as the converters describe it. */
object TypeDescriptors {
    @JvmStatic
    fun of(type: java.lang.reflect.Type): Any = type
}
