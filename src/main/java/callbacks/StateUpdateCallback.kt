package callbacks

import androidx.compose.runtime.MutableState

/** Puts each value it gets (a layout's coordinates, a size) into a Compose state. */
class StateUpdateCallback(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
