/*
 * Packs a scope, an ActionHandler and a selector into a no-argument callback that calls scope.d
 * with the handler and Unit. ModalBottomSheetContent builds one with selector 0 and passes it as
 * its dismiss callback.
 */
package app.ui.props

import app.common.ActionHandler
import content.ContentScope
import content.d

class PropertyChangeCallback(
  private val scope: ContentScope,
  private val state: ActionHandler,
  private val selector: Int,
) : () -> Unit {
  // Every selector dispatches the same event; only the originating property differs.
  override fun invoke() {
    // Selectors outside 0 to 14, negatives included, reach else and make the same call.
    when (selector) {
      0 -> scope.d(state, Unit)
      1 -> scope.d(state, Unit)
      2 -> scope.d(state, Unit)
      3 -> scope.d(state, Unit)
      4 -> scope.d(state, Unit)
      5 -> scope.d(state, Unit)
      6 -> scope.d(state, Unit)
      7 -> scope.d(state, Unit)
      8 -> scope.d(state, Unit)
      9 -> scope.d(state, Unit)
      10 -> scope.d(state, Unit)
      11 -> scope.d(state, Unit)
      12 -> scope.d(state, Unit)
      13 -> scope.d(state, Unit)
      14 -> scope.d(state, Unit)
      else -> scope.d(state, Unit)
    }
  }
}
