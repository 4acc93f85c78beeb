package app.slots

/** A place in a slot table (Compose's Anchor). */
class SlotAnchor(@JvmField var location: Int)

/** The slots of a composition (Compose's SlotTable, written plainly). */
class SlotStore

/** Reads a slot table group by group. */
class SlotReader(@JvmField val groupKeys: IntArray) {
    @JvmField var currentGroup: Int = 0

    fun anchorIndex(anchor: SlotAnchor): Int = anchor.location

    fun reposition(by: Int) {
        currentGroup += by
    }
}
