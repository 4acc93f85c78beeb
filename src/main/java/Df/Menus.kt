package Df

/** A toolbar menu as react-native-screens describes it: its groups [a] and entries [b]. */
class ToolbarMenu(@JvmField val a: List<MenuGroup>, @JvmField val b: List<MenuEntry>)

/** A menu group: its id [a]; [b] whether one item at most is checked. */
class MenuGroup(@JvmField val a: String, @JvmField val b: Boolean)

/** A menu entry and its [item] properties. */
sealed class MenuEntry(@JvmField val item: MenuItemProps)

/** An item. */
class MenuItemEntry(@JvmField val a: MenuItemProps) : MenuEntry(a)

/** A submenu: its item [a], its menu [b] and header title [c]. */
class SubmenuEntry(@JvmField val a: MenuItemProps, @JvmField val b: ToolbarMenu, @JvmField val c: String?) : MenuEntry(a)

/** How an item shows in the toolbar. */
enum class ShowAsAction { ALWAYS, ALWAYS_WITH_TEXT, IF_ROOM, IF_ROOM_WITH_TEXT, NEVER }

/** What an item does when picked. */
enum class ItemType { ACTION, TOGGLE, DEFAULT }

/** An item's properties: id, title, condensed title, tooltip, hidden, disabled, show-as-action, icon, tints (normal, pressed, focused, disabled), group, type, initially checked. */
class MenuItemProps(
    @JvmField val a: String,
    @JvmField val b: Any? = null,
    @JvmField val c: Any? = null,
    @JvmField val d: Any? = null,
    @JvmField val e: Boolean? = null,
    @JvmField val f: Boolean? = null,
    @JvmField val g: ShowAsAction? = null,
    @JvmField val h: Any? = null,
    @JvmField val i: Any? = null,
    @JvmField val j: Any? = null,
    @JvmField val k: Any? = null,
    @JvmField val l: Any? = null,
    @JvmField val m: String? = null,
    @JvmField val n: ItemType = ItemType.DEFAULT,
    @JvmField val o: Boolean = false,
)

/** A property to apply: a value ([SetProperty]) or the clear marker ([ClearProperty.a]). */
sealed class PropertyValue

class SetProperty(@JvmField val a: Any?) : PropertyValue()

class ClearProperty private constructor() : PropertyValue() {
    companion object {
        @JvmField
        val a = ClearProperty()
    }
}

/** The properties to apply to a menu item; a null one leaves the item's value as it is. */
class MenuItemUpdate(
    @JvmField val a: PropertyValue?,
    @JvmField val b: PropertyValue?,
    @JvmField val c: PropertyValue?,
    @JvmField val d: Boolean?,
    @JvmField val e: Boolean?,
    @JvmField val f: ShowAsAction?,
    @JvmField val g: PropertyValue?,
    @JvmField val h: PropertyValue?,
    @JvmField val i: PropertyValue?,
    @JvmField val j: PropertyValue?,
    @JvmField val k: PropertyValue?,
    @JvmField val l: Any?,
    @JvmField val m: Any?,
)
