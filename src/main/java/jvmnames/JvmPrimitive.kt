package jvmnames

/** JVM primitive types, with the Kotlin class name and JVM descriptor of each. */
enum class JvmPrimitive(val kotlinName: String, val descriptor: String, val wrapper: String) {
    BOOLEAN("Boolean", "Z", "java/lang/Boolean"),
    CHAR("Char", "C", "java/lang/Character"),
    BYTE("Byte", "B", "java/lang/Byte"),
    SHORT("Short", "S", "java/lang/Short"),
    INT("Int", "I", "java/lang/Integer"),
    FLOAT("Float", "F", "java/lang/Float"),
    LONG("Long", "J", "java/lang/Long"),
    DOUBLE("Double", "D", "java/lang/Double"),
}
