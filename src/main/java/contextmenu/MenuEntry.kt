package contextmenu

/** An item of the text context menu: its label. */
class MenuEntry(@JvmField val content: String, @JvmField val onClick: (MenuScope) -> Unit)
