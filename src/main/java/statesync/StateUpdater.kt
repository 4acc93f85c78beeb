package statesync

import com.facebook.react.uimanager.StateWrapper
import java.lang.ref.WeakReference

/** A state update waiting to be applied to a view's Fabric state. */
class StateUpdater(view: Any?) {
    val viewRef = WeakReference(view)
    var pendingUpdate: ((StateWrapper) -> Unit)? = null
}
