package content

import app.common.ActionHandler
import app.ui.compose.ComposableScope
import expo.modules.kotlin.views.ExpoComposeView

/**
 * What an Expo UI view's content is composed with: the view (the container of its child views), the
 * layout scope its parent gives, and the way to send its events to JS.
 */
class ContentScope(@JvmField val container: ExpoComposeView<*>, @JvmField val composableScope: ComposableScope) {
    /** Sends [payload] (a record, map or Unit) to JS as the view's [handler] event. */
    fun dispatch(handler: ActionHandler, payload: Any?) {
        container.dispatchEvent(handler.name, payload)
    }
}
