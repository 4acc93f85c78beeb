package app.screens.toolbar

import android.graphics.drawable.Drawable

/** One entry of a header toolbar's menu, as JS gives it; [iconSource] names the icon to load. */
data class ToolbarMenuItem(
    val id: String,
    val title: String,
    val iconSource: String? = null,
    val icon: Drawable? = null,
    val checkable: Boolean = false,
    val checked: Boolean = false,
)

/** A header toolbar's menu. */
data class ToolbarMenuModel(val items: List<ToolbarMenuItem>) {
    companion object {
        /** [items] with [icon] on the entries whose icon source is [source]; the same list when none changes. */
        fun replaceIcon(items: List<ToolbarMenuItem>, source: String, icon: Drawable?): List<ToolbarMenuItem> {
            if (items.none { it.iconSource == source && it.icon !== icon }) return items
            return items.map { if (it.iconSource == source) it.copy(icon = icon) else it }
        }

        fun withItems(model: ToolbarMenuModel, items: List<ToolbarMenuItem>): ToolbarMenuModel = model.copy(items = items)
    }
}
