package tasks

import android.view.MenuItem
import menu.MenuModel
import menu.ShownMenuInfo

/**
 * A menu action run later; [kind] picks it. Kind 9, a hovered item's: closes the menu shown after
 * the hovered one, then opens the item's submenu.
 */
class DeferredAction(
    @JvmField val owner: Any?,
    @JvmField val next: ShownMenuInfo?,
    @JvmField val item: MenuItem,
    @JvmField val menu: MenuModel,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean,
) : Runnable {
    override fun run() {
        next?.menu?.close()
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performIdentifierAction(item.itemId, 4)
        }
    }
}
