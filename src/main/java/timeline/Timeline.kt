package timeline

/** Handles by key and the index of the active one (-1 for none). */
class Timeline {
    @JvmField val handles: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField var activeIndex: Int = -1
}
