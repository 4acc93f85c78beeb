package accumulator

import snapshot.ChildKey
import view.Change

/** Collects a view's child changes, one per child: later changes of a child merge into its first. */
class ChangeAccumulator {
    @JvmField
    val changes = LinkedHashMap<ChildKey, Change>()

    fun trackChildChange(change: Change) {
        val key = change.childKey ?: return
        val old = changes[key]
        changes[key] = when {
            old == null -> change
            old.eventType == 2 && change.eventType == 1 -> { changes.remove(key); return }
            old.eventType == 1 && change.eventType == 2 -> Change(4, change.indexedNode, key, null, old.indexedNode)
            old.eventType == 2 -> Change(2, change.indexedNode, key, null, null)
            change.eventType == 1 -> Change(1, old.oldIndexedNode ?: change.indexedNode, key, null, null)
            else -> Change(4, change.indexedNode, key, null, old.oldIndexedNode)
        }
    }
}
