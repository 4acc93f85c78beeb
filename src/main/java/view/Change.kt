package view

import snapshot.ChildKey
import snapshot.IndexedNode

/** A child change of a query's view: [eventType] 1 removed, 2 added, 4 changed. */
class Change(
    @JvmField val eventType: Int,
    @JvmField val indexedNode: IndexedNode,
    @JvmField val childKey: ChildKey?,
    @JvmField val prevName: ChildKey?,
    @JvmField val oldIndexedNode: IndexedNode?,
)
