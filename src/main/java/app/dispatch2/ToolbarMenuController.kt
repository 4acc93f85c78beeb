package app.dispatch2

import android.view.Menu
import android.view.MenuItem
import app.screens.toolbar.ToolbarMenuModel
import com.google.android.material.appbar.MaterialToolbar

/**
 * Puts a toolbar menu model into a screen's toolbar. A chosen item goes through [DispatchLambda]
 * tag 0: a checkable one to [onCheckableItem], any other to JS through [menuDelegate]'s events.
 */
class ToolbarMenuController {
    /** The menu's React view (screens.ToolbarMenuView), which reports selections to JS. */
    var menuDelegate: Any? = null

    private var itemIds: List<String> = emptyList()

    fun applyMenu(screen: ToolbarScreen, model: ToolbarMenuModel) {
        val menu = screen.toolbar.menu
        menu.clear()
        val onSelected = DispatchLambda(0, this, screen)
        model.items.forEachIndexed { index, item ->
            menu.add(Menu.NONE, index + 1, index, item.title).apply {
                isCheckable = item.checkable
                isChecked = item.checked
                icon = item.icon
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                setOnMenuItemClickListener { onSelected(item.id, it); true }
            }
        }
        itemIds = model.items.map { it.id }
    }

    /** Sets the check of the item [id] in [toolbar]'s menu; a null [checked] flips it. */
    fun onCheckableItem(toolbar: MaterialToolbar, id: String, checked: Boolean?) {
        val index = itemIds.indexOf(id)
        if (index < 0) return
        val item = toolbar.menu.getItem(index)
        item.isChecked = checked ?: !item.isChecked
    }
}
