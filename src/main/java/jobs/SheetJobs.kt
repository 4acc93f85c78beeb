/*
 * Holds two suspend functions of a CoroutineScope that ignore the scope and call one Material 3
 * state method. The first partially expands a sheet held by a SheetStateHolder, and the second
 * shows a tooltip.
 */
package jobs

import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import material.SheetStateHolder

/** Moves a sheet to its partially expanded state. */
class PartialExpandJob(@JvmField val state: SheetStateHolder, @JvmField val continuation: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.state.partialExpand()
    }
}

/** Shows a tooltip. */
class TooltipJob(@JvmField val state: TooltipState, @JvmField val continuation: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.show()
    }
}
