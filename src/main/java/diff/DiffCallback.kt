package diff

import vector.ItemVector

/** The modifier chain diff's state: the cursor [node], element vectors and whether to attach. */
class DiffCallback(
    @JvmField var chain: Any?,
    @JvmField var node: Any?,
    @JvmField var offset: Int,
    @JvmField var before: Any?,
    @JvmField var after: Any?,
    @JvmField var shouldAttach: Boolean,
) {
    /** Same item: equal elements, or elements of one class (updated in place). */
    fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        val previous = (before as ItemVector).content[offset + oldIndex]
        val next = (after as ItemVector).content[offset + newIndex]
        return previous == next || (previous != null && next != null && previous.javaClass == next.javaClass)
    }
}
