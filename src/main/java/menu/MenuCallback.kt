package menu

import android.view.MenuItem

/** Told about an action menu's items and overflow. */
interface MenuCallback {
    fun onMenuItemSelected(menu: ActionMenu, menuItem: MenuItem?): Boolean

    fun openOverflowMenu(menu: ActionMenu)
}
