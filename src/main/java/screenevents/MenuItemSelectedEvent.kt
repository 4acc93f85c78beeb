package screenevents

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/** Tells JS that the header toolbar menu's item [menuItemId] was chosen. */
class MenuItemSelectedEvent(surfaceId: Int, viewId: Int, val menuItemId: String, val coalescingKey: Int) :
    Event<MenuItemSelectedEvent>(surfaceId, viewId) {
    override fun getEventName(): String = "topMenuItemSelected"

    override fun getEventData(): WritableMap = Arguments.createMap().apply { putString("id", menuItemId) }
}
