package wj

/** Kotlin's reflection factory (shrunk name): [b] a generic type of a class, [a] a class's type, [i] String's type. */
object q_2 {
    @JvmField
    val i: Any = String::class

    @JvmStatic
    fun b(klass: Class<*>, nullable: Boolean, arguments: List<*>): Any = listOf(klass, nullable, arguments)

    @JvmStatic
    fun a(klass: Class<*>, nullable: Boolean, annotations: Any?): Any = listOf(klass, nullable)
}
