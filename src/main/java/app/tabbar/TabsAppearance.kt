/*
 * Holds tab bar appearance settings in which any field may be null when unset: bar-wide colors and
 * label visibility mode, one TabItemColors group for each of the normal, selected, focused and
 * disabled item states, active-indicator options, title font settings and badge colors.
 */
package app.tabbar

/**
 * Appearance settings of the tab bar and of its items in each state.
 *
 * A null field means no value was set.
 */
data class TabsAppearance(
    val backgroundColor: Int?,
    val rippleColor: Int?,
    val labelVisibilityMode: String?,
    val normal: TabItemColors?,
    val selected: TabItemColors?,
    val focused: TabItemColors?,
    val disabled: TabItemColors?,
    val activeIndicatorColor: Int?,
    val activeIndicatorEnabled: Boolean?,
    val titleFontFamily: String?,
    val smallLabelFontSize: Float?,
    val largeLabelFontSize: Float?,
    val titleFontWeight: String?,
    val titleFontStyle: String?,
    val badgeBackgroundColor: Int?,
    val badgeTextColor: Int?,
) {
    /**
     * Replaces the generated toString so each field prints under a longer key such as
     * tabBarBackgroundColor rather than its property name; unset fields print as null.
     */
    override fun toString(): String = buildString {
        append("TabsAppearance(")
        append("tabBarBackgroundColor=$backgroundColor, ")
        append("tabBarItemRippleColor=$rippleColor, ")
        append("tabBarItemLabelVisibilityMode=$labelVisibilityMode, ")
        // Each state group prints through TabItemColors.toString, for example
        // normal=ItemStateAppearance(tabBarItemIconColor=..., tabBarItemTitleFontColor=...).
        append("normal=$normal, ")
        append("selected=$selected, ")
        append("focused=$focused, ")
        append("disabled=$disabled, ")
        append("tabBarItemActiveIndicatorColor=$activeIndicatorColor, ")
        append("tabBarItemActiveIndicatorEnabled=$activeIndicatorEnabled, ")
        append("tabBarItemTitleFontFamily=$titleFontFamily, ")
        append("tabBarItemTitleSmallLabelFontSize=$smallLabelFontSize, ")
        append("tabBarItemTitleLargeLabelFontSize=$largeLabelFontSize, ")
        append("tabBarItemTitleFontWeight=$titleFontWeight, ")
        append("tabBarItemTitleFontStyle=$titleFontStyle, ")
        append("tabBarItemBadgeBackgroundColor=$badgeBackgroundColor, ")
        append("tabBarItemBadgeTextColor=$badgeTextColor")
        append(")")
    }
}
