package app.ui.props

import app.common.ActionHandler
import content.ContentScope

/** A view's event that carries nothing (a click, a dismiss), sent to JS through its content scope. */
class ContentScopeAction(val scope: ContentScope, val handler: ActionHandler, val kind: Int) : () -> Unit {
    override fun invoke() = scope.dispatch(handler, Unit)
}
