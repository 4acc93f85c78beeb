package contextmenu

/** What a context menu item's click may act on: the menu it closes. */
class MenuScope(@JvmField val close: () -> Unit)
