package B1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A state that is always [value]. */
class ConstantState(override val value: Boolean) : State<Boolean>

/** Sets [loaded] once the emoji font's load queue runs it. */
class LoadedMarker(@JvmField val loaded: MutableState<Boolean>, @JvmField val owner: Any?) : Runnable {
    override fun run() {
        loaded.value = true
    }
}
