package converters

/** The two converters Int properties are registered with: a non-null Int and a boxed one. */
object IntConverters {
    @JvmField
    val primary: Any = Int::class.javaPrimitiveType!!

    @JvmField
    val secondary: Any = Int::class.javaObjectType
}
