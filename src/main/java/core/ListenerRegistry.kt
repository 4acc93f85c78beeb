package core

/** Listeners registered for a value, and the value they are handed (DispatchRunnable kinds 1 and the rest). */
class ListenerRegistry {
    @JvmField
    val listeners = HashSet<Any?>()

    @JvmField
    @Volatile
    var value: Any? = null

    fun currentValue(): Any? = value
}
