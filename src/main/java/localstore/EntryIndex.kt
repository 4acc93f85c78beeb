/*
 * Collects keys marked as changed; the nested tracker keeps its own separate set.
 */
package localstore

/** Marks changed keys; keyTracker marks their normalized form. */
open class EntryIndex(@JvmField val keyTracker: KeyTracker) {
    /**
     * LinkedHashSet keeps first-mark order and ignores repeated marks.
     */
    @JvmField
    val marked: MutableSet<Any?> = LinkedHashSet()

    fun markKey(key: Any?) {
        marked.add(key)
    }

    open class KeyTracker {
        @JvmField
        val marked: MutableSet<Any?> = LinkedHashSet()

        fun markKey(key: Any?) {
            marked.add(key)
        }
    }

    companion object {
        /**
         * Returns the key unchanged.
         */
        @JvmStatic
        fun normalizeKey(key: Any?): Any? = key
    }
}
