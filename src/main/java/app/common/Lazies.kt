package app.common

/** A component made on first use. */
typealias LazyValue = Lazy<Any?>

object Lazies {
    @JvmStatic
    fun create(initializer: () -> Any?): LazyValue = lazy(initializer)
}
