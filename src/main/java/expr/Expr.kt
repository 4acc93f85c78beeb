package expr

/** What an expression reads. */
class ExprInput(@JvmField val values: Map<String, Any?> = emptyMap())

/** An expression's result, known by its key. */
class ExprResult(private val key: Any?, @JvmField val value: Any?) {
    fun key(): Any? = key
}

/** The keys of the results in use, replaced as a whole under [lock]. */
object ExprRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    var activeKeys = KeySet(emptySet())

    /** A set that is never changed: [with] gives a new one. */
    class KeySet(@JvmField val keys: Set<Any?>) {
        fun with(key: Any?): KeySet = KeySet(keys + key)
    }
}
