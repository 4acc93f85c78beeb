package slots

object SlotGroups {
    /** Where a group's slots start. */
    @JvmStatic
    fun dataAnchor(group: Int, groups: IntArray): Int = groups[group * 5 + 4]
}
