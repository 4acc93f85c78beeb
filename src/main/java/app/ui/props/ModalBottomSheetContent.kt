package app.ui.props

import app.common.ActionHandler as s_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import expo.modules.ui.ModalBottomSheetViewProps
import app.common.ActionHandler as e_2
import content.ContentScope as r_2
import sk.ModalBottomSheetContent

/**
 * Hands ModalBottomSheetContent.b the scope, props and three s_2 states together with a dismiss callback built with
 * selector 0.
 */
class ModalBottomSheetContent(
  private val sheetState: e_2,
  private val firstState: s_2,
  private val secondState: s_2,
  private val thirdState: s_2,
) {
  @Composable
  operator fun invoke(scope: r_2, props: ModalBottomSheetViewProps) {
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
