package menu

import android.view.MenuItem

/**
 * Told about a menu: an action menu's items and overflow, a menu closing and a submenu opening.
 * Each implementer answers the calls of its own menu; the others do nothing.
 */
interface MenuCallback {
    fun onMenuItemSelected(menu: ActionMenu, menuItem: MenuItem?): Boolean = false

    fun openOverflowMenu(menu: ActionMenu) {}

    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {}

    fun onOpenSubMenu(subMenu: MenuModel): Boolean = false
}
