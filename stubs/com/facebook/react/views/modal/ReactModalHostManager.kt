// Stand-in for React Native's com.facebook.react.views.modal.ReactModalHostManager (the view manager of the JS
// component "RCTModalHostView"); the code constructs it and sends a modal's close request (b). Part of the React Native stand-in, see README.
package com.facebook.react.views.modal

import android.view.View
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.EventDispatcher

class ReactModalHostManager : ViewManager("RCTModalHostView") {
    /** A modal's close request (back pressed) as the view's topRequestClose event. */
    class RequestCloseEvent(surfaceId: Int, viewTag: Int) : Event<RequestCloseEvent>(surfaceId, viewTag) {
        override fun getEventName() = "topRequestClose"
    }

    companion object {
        @JvmStatic
        fun b(dispatcher: EventDispatcher, context: ReactContext, view: View, backCallback: Any?) {
            dispatcher.dispatchEvent(RequestCloseEvent(UIManagerHelper.getSurfaceId(context), view.id))
        }
    }
}
