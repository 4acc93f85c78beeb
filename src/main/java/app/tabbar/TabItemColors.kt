package app.tabbar

/**
 * Icon and title colors for a single item-state group.
 *
 * A null field means no value was set.
 */
data class TabItemColors(
    val iconColor: Int?,
    val titleFontColor: Int?,
) {
    /**
     * The output labels use the tabBarItem key names, not these property names.
     */
    override fun toString(): String = buildString {
        append("ItemStateAppearance(")
        append("tabBarItemIconColor=$iconColor, ")
        append("tabBarItemTitleFontColor=$titleFontColor")
        append(")")
    }
}
