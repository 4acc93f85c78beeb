package inspection

import slots.SlotGroups

/**
 * A composition's slot table: five ints a group (key, flags, parent, size, data anchor; flag 1
 * marks a node group, whose first slot is the node) and the slots.
 */
class SlotData(@JvmField val groups: IntArray, @JvmField val slots: Array<Any?>) {
    val groupCount: Int get() = groups.size / 5

    fun openReader(): SlotReader = SlotReader(this)
}

/** Reads a slot table. */
class SlotReader(private val table: SlotData) {
    val groups: IntArray get() = table.groups

    val groupsSize: Int get() = table.groupCount

    val slotsSize: Int get() = table.slots.size

    fun isNode(group: Int): Boolean = groups[group * 5 + 1] and 1 != 0

    fun node(group: Int): Any? = table.slots[SlotGroups.dataAnchor(group, groups)]

    fun slot(group: Int, index: Int): Any? = table.slots[SlotGroups.dataAnchor(group, groups) + index]

    /** The group's parent, -1 for a root. */
    fun parent(group: Int): Int = groups[group * 5 + 2]

    fun key(group: Int): Int = groups[group * 5]

    fun close() {}
}

/** A composition as an inspector sees it: its slot table, whether it is complete, and its parents' trace. */
class InspectedComposition(@JvmField val slotTable: SlotData, @JvmField val isComplete: Boolean, private val parents: List<Any?> = emptyList()) {
    fun parentTrace(): List<Any?> = parents
}

/** Finds values in a composition. */
class CompositionInspector(@JvmField val composition: InspectedComposition)

/** Where a value was found: its group and its slot (null for the group's node). */
class SlotLocation(@JvmField val group: Int, @JvmField val index: Int?)

/** The groups from a found value up to the root, and whether the composition was complete. */
class SlotTrace(@JvmField val trace: List<Any?>, @JvmField val isComplete: Boolean)
