/*
 * Turns a one-argument callback into a dispatch call. Each instance holds a dispatcher, an owner
 * handler and an index that is fixed when it is constructed. invoke casts the untyped argument to
 * the payload type picked by that index, then passes the owner and the payload to
 * dispatcher.dispatch.
 */
package app.ui.props

import app.common.ActionHandler
import content.ContentScope
import expo.modules.ui.GenericEventPayload1
import expo.modules.ui.ToggleButtonValueChangeEvent
import expo.modules.ui.textfield.KeyboardActionEvent
import expo.modules.ui.textfield.TextFieldSelectionPayload
import expo.modules.ui.textfield.TextFieldValuePayload

class DropdownSelectLambda(
  @JvmField
  val dispatcher: ContentScope,
  @JvmField
  val owner: ActionHandler,
  @JvmField
  val index: Int,
) : Function1<Any?, Unit> {
  // Each index forwards a different event payload to the dispatcher.
  override fun invoke(p1: Any?) {
    // The index never changes for an instance, so each instance always takes the same branch. An
    // argument of the wrong type makes the cast throw instead of dispatching.
    when (index) {
      0 -> dispatcher.dispatch(owner, (p1 as ToggleButtonValueChangeEvent))
      1 -> dispatcher.dispatch(owner, (p1 as ToggleButtonValueChangeEvent))
      // Index 2, and every index outside 0 to 10 through the else branch, expects a raw Boolean
      // and wraps it; for example index 2 given true dispatches GenericEventPayload1(true).
      2 -> dispatcher.dispatch(owner, (GenericEventPayload1(p1 as Boolean)))
      3 -> dispatcher.dispatch(owner, (p1 as TextFieldValuePayload))
      4 -> dispatcher.dispatch(owner, (p1 as GenericEventPayload1<*>))
      5 -> dispatcher.dispatch(owner, (p1 as KeyboardActionEvent))
      6 -> dispatcher.dispatch(owner, (p1 as TextFieldSelectionPayload))
      7 -> dispatcher.dispatch(owner, (p1 as TextFieldValuePayload))
      8 -> dispatcher.dispatch(owner, (p1 as GenericEventPayload1<*>))
      9 -> dispatcher.dispatch(owner, (p1 as KeyboardActionEvent))
      10 -> dispatcher.dispatch(owner, (p1 as TextFieldSelectionPayload))
      else -> dispatcher.dispatch(owner, (GenericEventPayload1(p1 as Boolean)))
    }
  }
}
