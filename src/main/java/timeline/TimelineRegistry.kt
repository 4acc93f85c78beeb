package timeline

/** The timelines in use, by key. */
object TimelineRegistry {
    @JvmField
    val active: MutableMap<Any?, Any?> = LinkedHashMap()
}
