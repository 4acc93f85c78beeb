package screens

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper

/** Where a screens view sends its events to JS: its React context, its view id and their dispatcher. */
class ScreenEventEmitter(val reactContext: Context, val viewId: Int) {
    val eventDispatcher: Any? = UIManagerHelper.getEventDispatcherForReactTag(reactContext as ReactContext, viewId)
}
