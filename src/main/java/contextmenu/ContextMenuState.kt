package contextmenu

import menudata.MenuData

/** What a text context menu shows now. */
class ContextMenuState {
    var data: MenuData = MenuData(emptyList())
}
