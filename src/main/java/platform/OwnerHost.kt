package platform

import android.content.Context
import android.view.View

/** A view that hosts composed content, drawing layout bounds when the debug option is on. */
class OwnerHost(context: Context) : View(context) {
    @JvmField var showLayoutBounds: Boolean = DebugFlags.layoutBoundsEnabled()

    /** The focus owner of the content this view hosts. */
    @JvmField val focusOwner = focus.FocusOwnerImpl()

    companion object {
        /** The hosts attached to a window. */
        @JvmField val hosts = HostVector()

        @JvmField val cachedClass: Class<*>? = null
    }
}
