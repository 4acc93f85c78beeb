package hints

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A text field's hint (tooltip): whether it shows. */
class HintState {
    @Volatile
    var isVisible = false
}

object HintStateChecks {
    @JvmStatic
    fun isVisible(state: HintState): Boolean = state.isVisible
}

/** Shows [state]'s hint. */
class ShowHintTask(private val state: HintState, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.isVisible = true
    }
}
