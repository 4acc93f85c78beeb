/*
 * Gives React Native two view managers for the native stack header. One builds the header,
 * choosing a small toolbar or a collapsing header from the `type` prop, and sets its title. The
 * other turns the `menu` prop into a ToolbarMenuModel. Adding a menu view to a header links the
 * two, and the menu is applied on that add or on a later menu prop, so props may arrive before or
 * after the add.
 */
package screens

import android.content.Context
import android.view.View
import app.dispatch2.CollapsingHeaderView
import app.dispatch2.HeaderToolbarView
import app.dispatch2.StackHeaderAppBarLayout
import app.screens.toolbar.ToolbarMenuItem
import app.screens.toolbar.ToolbarMenuModel
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ViewManager
import stackheader.StackHeaderType

/** react-native-screens' React package: the native stack header's view managers. */
class RNScreensPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext) = listOf(StackHeaderViewManager(), ToolbarMenuViewManager())
}

/**
 * "RNSStackHeader": a screen's header, a [HeaderToolbarView] for the `type` "small" (the default), else a
 * [CollapsingHeaderView] of that type, showing `title`. A [ToolbarMenuView] child fills its toolbar's menu.
 */
class StackHeaderViewManager : ViewManager("RNSStackHeader") {
    override fun createViewInstance(reactContext: ReactContext, context: Context, tag: Int, props: Map<String, Any?>): View {
        // A missing type falls back to "small", so "small" gives SMALL. Enum valueOf throws
        // IllegalArgumentException for a name with no matching constant.
        val type = StackHeaderType.valueOf((props["type"] as String? ?: "small").uppercase())
        // Only SMALL gets the plain toolbar. Every other type is passed to CollapsingHeaderView.
        return if (type == StackHeaderType.SMALL) HeaderToolbarView(context) else CollapsingHeaderView(context, type)
    }

    override fun updateProperties(view: View, props: Map<String, Any?>) {
        // An update without a title key leaves the current title alone. A title present as null is
        // passed on as null.
        if (!props.containsKey("title")) return
        // A collapsing header takes the title on its collapsing layout. Any other view is cast to
        // StackHeaderAppBarLayout, which throws for other view types.
        val title = props["title"] as String?
        if (view is CollapsingHeaderView) view.collapsingToolbarLayout.title = title else (view as StackHeaderAppBarLayout).toolbar.title = title
    }

    override fun addView(parent: View, child: View, index: Int) {
        // Any child that is not a menu view is added in the usual way. A menu view is not added to
        // the parent's children here.
        if (child !is ToolbarMenuView) return super.addView(parent, child, index)
        // The parent must be a StackHeaderAppBarLayout, or the cast throws. It becomes the menu's
        // screen.
        child.screen = parent as StackHeaderAppBarLayout
        // Applies a menu that props set before the add. With none, an empty model is applied.
        child.updateMenu()
    }
}

/** "RNSToolbarMenu": a header toolbar's menu, `menu` its model ({items: [{id, title, checkable, checked}]}). */
class ToolbarMenuViewManager : ViewManager("RNSToolbarMenu") {
    /**
     * The React tag becomes the id that the menu's event emitter reports under.
     */
    override fun createViewInstance(reactContext: ReactContext, context: Context, tag: Int, props: Map<String, Any?>) = ToolbarMenuView(reactContext, tag)

    override fun updateProperties(view: View, props: Map<String, Any?>) {
        // With no `menu` prop the view's current menu model is kept.
        val menu = props["menu"] as Map<*, *>? ?: return
        val items = (menu["items"] as List<*>).map { it as Map<*, *>
            // An item is checkable or checked only when the value is exactly true. Missing or null
            // counts as false. A missing id or title fails the String cast.
            ToolbarMenuItem(it["id"] as String, it["title"] as String, checkable = it["checkable"] == true, checked = it["checked"] == true)
        }
        (view as ToolbarMenuView).toolbarMenu = ToolbarMenuModel(items)
        // This only takes effect once the view has a screen. Otherwise the model waits for addView
        // to apply it.
        view.updateMenu()
    }
}
