package hi

/** A type described lazily (shrunk name): the type [type] and how to make it [factory]. */
open class LazyType(@JvmField val type: Any?, @JvmField val factory: Any?)
