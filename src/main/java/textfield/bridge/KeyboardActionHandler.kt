/*
 * Turns an integer action code into a Compose keyboard-action callback that runs the matching
 * default IME action, then sends the action name with the text read from the supplier at that
 * moment.
 */
package textfield.bridge

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction
import expo.modules.ui.textfield.KeyboardActionEvent

/** Runs the default IME action, then reports the action together with the current text. */
class KeyboardActionHandler(
  private val callback: (KeyboardActionEvent) -> Unit,
  private val textSupplier: () -> String,
  private val actionType: Int,
) : (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) {
    // Codes 0 to 4 select Done, Go, Next, Previous and Search; every other value, negatives
    // included, falls through to Send, so an unknown code never throws.
    when (actionType) {
      0 -> { scope.defaultKeyboardAction(ImeAction.Done); callback(KeyboardActionEvent("done", textSupplier())) }
      1 -> { scope.defaultKeyboardAction(ImeAction.Go); callback(KeyboardActionEvent("go", textSupplier())) }
      2 -> { scope.defaultKeyboardAction(ImeAction.Next); callback(KeyboardActionEvent("next", textSupplier())) }
      3 -> { scope.defaultKeyboardAction(ImeAction.Previous); callback(KeyboardActionEvent("previous", textSupplier())) }
      4 -> { scope.defaultKeyboardAction(ImeAction.Search); callback(KeyboardActionEvent("search", textSupplier())) }
      else -> { scope.defaultKeyboardAction(ImeAction.Send); callback(KeyboardActionEvent("send", textSupplier())) }
    }
  }
}
