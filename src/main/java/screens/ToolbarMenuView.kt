package screens

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.dispatch2.ToolbarMenuController
import app.dispatch2.ToolbarScreen
import app.screens.toolbar.ToolbarMenuModel

/**
 * The React view of a header toolbar's menu: JS sets [toolbarMenu]; [updateMenu] puts it into the
 * toolbar of its [screen] (the header it was given to), and a chosen item is reported to JS through [eventEmitter].
 */
class ToolbarMenuView(context: Context, viewId: Int, var screen: ToolbarScreen? = null) : View(context) {
    val eventEmitter = ScreenEventEmitter(context, viewId)

    /** Icons loaded so far, by icon source. */
    val iconCache: MutableMap<String, Drawable?> = HashMap()

    var toolbarMenu: ToolbarMenuModel? = null

    val controller = ToolbarMenuController().also { it.menuDelegate = this }

    fun updateMenu() {
        controller.applyMenu(screen ?: return, toolbarMenu ?: ToolbarMenuModel(emptyList()))
    }
}
