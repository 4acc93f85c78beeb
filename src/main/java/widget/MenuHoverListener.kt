package widget

import android.view.MenuItem
import menu.MenuItemModel
import menu.MenuModel

/** Told when the pointer enters or leaves a menu item. */
interface MenuHoverListener {
    fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel)

    fun onItemHoverExit(menu: MenuModel, menuItem: MenuItem)
}

/** A node of a merged tree type; it adds no members. */
interface Node2
