package app.snapshot

/** The snapshot system's global state: its lock and the observers told of applied changes. */
object IdCounter {
    @JvmField
    val lock = Any()

    @JvmField
    @Volatile
    var applyObservers: List<Function2<*, *, *>> = emptyList()
}
