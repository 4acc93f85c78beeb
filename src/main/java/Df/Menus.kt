package Df

/** A toolbar menu as react-native-screens describes it (shrunk names): its groups [a] and entries [b]. */
class a_2(@JvmField val a: List<g_2>, @JvmField val b: List<d_2>)

/** A menu group: its id [a]; [b] whether one item at most is checked. */
class g_2(@JvmField val a: String, @JvmField val b: Boolean)

/** A menu entry and its [item] properties. */
sealed class d_2(@JvmField val item: h_2)

/** An item. */
class b_2(@JvmField val a: h_2) : d_2(a)

/** A submenu: its item [a], its menu [b] and header title [c]. */
class c_2(@JvmField val a: h_2, @JvmField val b: a_2, @JvmField val c: String?) : d_2(a)

/** How an item shows in the toolbar. */
enum class ShowAsAction { ALWAYS, ALWAYS_WITH_TEXT, IF_ROOM, IF_ROOM_WITH_TEXT, NEVER }

/** What an item does when picked. */
enum class ItemType { ACTION, TOGGLE, DEFAULT }

/** An item's properties: id, title, condensed title, tooltip, hidden, disabled, show-as-action, icon, tints (normal, pressed, focused, disabled), group, type, initially checked. */
class h_2(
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

/** A property to apply: a value ([n]) or the clear marker ([m.a]). */
sealed class o_2

class n(@JvmField val a: Any?) : o_2()

class m private constructor() : o_2() {
    companion object {
        @JvmField
        val a = m()
    }
}

/** The properties to apply to a menu item; a null one leaves the item's value as it is. */
class e_2(
    @JvmField val a: o_2?,
    @JvmField val b: o_2?,
    @JvmField val c: o_2?,
    @JvmField val d: Boolean?,
    @JvmField val e: Boolean?,
    @JvmField val f: ShowAsAction?,
    @JvmField val g: o_2?,
    @JvmField val h: o_2?,
    @JvmField val i: o_2?,
    @JvmField val j: o_2?,
    @JvmField val k: o_2?,
    @JvmField val l: Any?,
    @JvmField val m: Any?,
)
