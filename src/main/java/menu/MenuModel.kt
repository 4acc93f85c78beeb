package menu

import android.os.Handler
import android.view.Menu
import android.view.MenuItem

/** A menu that may be a submenu of another: [getRootMenu] is the top one. */
interface MenuModel : Menu {
    fun getRootMenu(): MenuModel
}

/** An item of a [MenuModel]. */
interface MenuItemModel : MenuItem

/** A cascading popup's shown menus, each over its parent, and the handler its hover actions run on. */
class CascadingPopup(@JvmField val hoverHandler: Handler) {
    @JvmField
    val showingMenus = ArrayList<ShownMenuInfo>()
}

/** A menu a [CascadingPopup] shows. */
class ShownMenuInfo(@JvmField val menu: MenuModel)
