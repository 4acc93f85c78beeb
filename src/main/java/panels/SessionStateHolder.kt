package panels

import android.view.Menu
import android.view.Window
import menu.MenuModel

/** A window's menu panels (its options menu, the action bar's): which are open, and closing them. */
class SessionStateHolder(@JvmField val window: Window) {
    @JvmField
    var panels: Array<PanelState?>? = null
    @JvmField
    var hasActionBar = false
    @JvmField
    var isDestroyed = false

    fun callOnPanelClosed(featureId: Int, panel: PanelState, menu: Menu?) {
        if (!isDestroyed) window.callback?.onPanelClosed(featureId, menu ?: panel.menu ?: return)
    }

    fun closePanel(panel: PanelState, doCallback: Boolean) {
        if (doCallback && panel.isOpen) callOnPanelClosed(panel.featureId, panel, null)
        panel.isOpen = false
    }
}

/** One menu panel of a window. */
class PanelState(@JvmField val featureId: Int, @JvmField val menu: MenuModel?) {
    @JvmField
    var isOpen = false
}
