package app.di

/** Makes the component [kind] names from the two components it holds. */
class ComponentInitializer(val kind: Int, val first: Any, val second: Any) : () -> Any? {
    override fun invoke(): Any? = null
}
