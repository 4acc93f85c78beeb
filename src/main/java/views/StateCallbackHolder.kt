package views

import android.view.ViewTreeObserver
import com.facebook.react.uimanager.StateWrapper
import java.lang.ref.Reference

/** Runs a callback with a view's state once, before its next draw. */
open class StateCallbackHolder(@JvmField val viewRef: Reference<*>) {
    @JvmField
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    @JvmField
    var pendingCallback: ((StateWrapper) -> Unit)? = null
}
