package actions

import androidx.compose.runtime.MutableState

/** An action on a Compose state (ComposeContentLambda's box): it clears what the state holds. */
class StateAction(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
