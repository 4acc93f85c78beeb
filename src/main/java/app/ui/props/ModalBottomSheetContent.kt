package app.ui.props

import app.common.ActionHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import expo.modules.ui.ModalBottomSheetViewProps
import sk.ModalBottomSheetContent
import content.ContentScope

/**
 * Hands ModalBottomSheetContent.b the scope, props and three ActionHandler states together with a dismiss callback built with
 * selector 0.
 */
class ModalBottomSheetContent(
  private val sheetState: ActionHandler,
  private val firstState: ActionHandler,
  private val secondState: ActionHandler,
  private val thirdState: ActionHandler,
) {
  @Composable
  operator fun invoke(scope: ContentScope, props: ModalBottomSheetViewProps) {
    // The callback is recreated only when the scope or the handler changes.
    val onDismissRequest = remember(scope, sheetState) {
      PropertyChangeCallback(
        scope,
        sheetState,
        0,
      )
    }
    ModalBottomSheetContent.b(
      scope,
      props,
      firstState,
      secondState,
      thirdState,
      onDismissRequest,
    )
  }
}
