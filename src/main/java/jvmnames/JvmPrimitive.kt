package jvmnames

/** JVM primitive types, with the Kotlin class name and the wrapper class of each. */
enum class JvmPrimitive(val kotlinName: String, val wrapper: String) {
    BOOLEAN("Boolean", "java/lang/Boolean"),
    CHAR("Char", "java/lang/Character"),
    BYTE("Byte", "java/lang/Byte"),
    SHORT("Short", "java/lang/Short"),
    INT("Int", "java/lang/Integer"),
    FLOAT("Float", "java/lang/Float"),
    LONG("Long", "java/lang/Long"),
    DOUBLE("Double", "java/lang/Double"),
}
