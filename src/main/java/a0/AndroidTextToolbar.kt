package a0

import android.view.ActionMode

/** A text toolbar (shrunk name): [e] is its bar, [h] the action mode shown while it is open. */
class AndroidTextToolbar(@JvmField val e: F0.ToolbarMenuState) {
    @JvmField var h: ActionMode? = null
}
