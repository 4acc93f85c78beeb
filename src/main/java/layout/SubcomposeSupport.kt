/*
 * Calls Compose's SubcomposeLayout with the state held in a SubcomposeState, for callers that pass
 * the composer and changed flags explicitly.
 */
package layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** Compose's SubcomposeLayout as the restart lambdas call it: with the composer and changed flags last. */
object SubcomposeSupport {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun subcomposeLayout(state: SubcomposeState, modifier: Modifier, measurePolicy: Function2<*, *, *>, composer: Composer, changed: Int) {
        // The untyped measure policy is used as a measure-scope lambda from Constraints to
        // MeasureResult. The body is then invoked directly with the composer and flags.
        val body: @Composable () -> Unit = {
            SubcomposeLayout(state.layoutState, modifier, measurePolicy as SubcomposeMeasureScope.(Constraints) -> MeasureResult)
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
