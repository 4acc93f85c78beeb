package http

/** Two parts made together. */
class ComponentPair(@JvmField val left: Any?, @JvmField val right: Any?)

/** HTTP headers being built: names and values alternating. */
class HeadersBuilder {
    @JvmField
    val namesAndValues: MutableList<String> = ArrayList(20)

    fun add(name: String, value: String): HeadersBuilder {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
        return this
    }
}
