package content

import androidx.compose.runtime.Composable
import app.common.ActionHandler
import app.ui.compose.ComposableScope
import expo.modules.kotlin.views.ExpoComposeView

/**
 * What an Expo UI view's content is composed with: the view (the container of its child views), the
 * layout scope its parent gives, and the way to send its events to JS.
 */
class ContentScope(@JvmField val container: ExpoComposeView<*>, @JvmField val composableScope: ComposableScope) {
    /** The parts the shrunk composables hand to the modifiers: the app context, the parent's layout scope and this scope. */
    val outerScope: Any? get() = container.appContext
    val parentScope: ComposableScope get() = composableScope
    val nestedScope: ContentScope get() = this

    /** Sends [payload] (a record, map or Unit) to JS as the view's [handler] event. */
    fun dispatch(handler: ActionHandler, payload: Any?) {
        container.dispatchEvent(handler.name, payload)
    }

    /** [dispatch], under the name the event lambdas use. */
    fun emit(handler: ActionHandler, payload: Any?) = dispatch(handler, payload)

    // The same parts and the view, under the names Badge's content uses.
    val view get() = container
    val layoutScope get() = outerScope
    val contentScope get() = this

    // The same parts under the names PullToRefreshContent hands to toModifier.
    val density get() = outerScope
    val layoutDirection get() = parentScope
    val useDarkTheme get() = nestedScope

    /** The view's child views, composed in the parent's scope. */
    @Composable
    fun Children() = container.Children(composableScope)
}
