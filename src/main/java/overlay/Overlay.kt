/*
 * Ties an overlay's visibility and back handling to composition, and picks where the overlay sits.
 * handle writes the shown flag into the state and enables back dismissal only while the overlay
 * shows.
 */
package overlay

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import content.compose
import material.PlacementState

/** Whether an overlay shows. */
class OverlayState {
    var isVisible by mutableStateOf(false)
}

object OverlayHandlers {
    /** Keeps [state] showing as [shown] says; while shown, a back press calls [onDismiss]. */
    fun handle(state: OverlayState, shown: Boolean, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose {
            // SideEffect runs only after a composition succeeds, so a discarded composition never
            // changes isVisible.
            SideEffect { state.isVisible = shown }
            BackHandler(shown, onDismiss)
        }
}

object OverlayAlignments {
    /**
     * Every placement but Top falls to BottomCenter.
     */
    fun alignmentFor(placement: PlacementState): Alignment =
        if (placement == PlacementState.Top) Alignment.TopCenter else Alignment.BottomCenter
}
