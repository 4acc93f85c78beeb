package app.ui.props

import app.common.ActionHandler
import content.ContentScope
import expo.modules.ui.GenericEventPayload1

/**
 * A view's event that carries a value, sent to JS through its content scope: kind 0 (a segmented
 * button's checked state) as {value}; the other kinds (the pickers' DatePickerResult and
 * DateRangePickerResult) send their record as it is.
 */
class ContentScopeValueAction(val scope: ContentScope, val handler: ActionHandler, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = scope.dispatch(handler, if (kind == 0) GenericEventPayload1(value) else value)
}

/** A view's value change (a surface's checked state), sent to JS through its content scope as {value}. */
class ContentScopeValueCallback(val scope: ContentScope, val handler: ActionHandler, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = scope.dispatch(handler, GenericEventPayload1(value))
}
