package names

/** One identifier of a qualified name. */
data class SimpleName(private val name: String) {
    fun asString(): String = name

    override fun toString(): String = name
}
