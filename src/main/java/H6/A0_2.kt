package H6

/** A module definition being built (shrunk name): [C0] declares a function's argument types. */
open class A0_2 {
    val functionTypes = LinkedHashMap<String, Array<*>>()

    fun C0(name: String, types: Array<*>) {
        functionTypes[name] = types
    }
}
