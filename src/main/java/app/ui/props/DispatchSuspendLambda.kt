package app.ui.props

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

// Variants 0 and 1 show the tooltip with default priority, any other with user-input priority.
fun dispatch(source: TooltipState, index: Int): suspend CoroutineScope.() -> Unit = {
    when (index) {
        // Nothing is shown until the returned lambda runs inside a coroutine scope.
        0, 1 -> source.show(MutatePriority.Default)
        else -> source.show(MutatePriority.UserInput)
    }
}
