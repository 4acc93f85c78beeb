package app.startup.events

/** Startup markers seen from React Native, each with the wall-clock time (ms) it was first seen. */
object ReactEventTracker {
    /** The marker names seen so far. */
    @JvmField
    val events: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    private val times = LinkedHashMap<String, Long>()

    @JvmStatic
    fun record(time: Long, name: String) {
        synchronized(times) { times[name] = time }
    }

    /** Marker name to the time it was recorded, in the order they came. */
    @JvmStatic
    fun recorded(): Map<String, Long> = synchronized(times) { LinkedHashMap(times) }
}
