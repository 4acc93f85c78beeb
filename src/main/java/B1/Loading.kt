package B1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A state that is always [value] (shrunk name). */
class l_2(override val value: Boolean) : State<Boolean>

/** Sets [loaded] once the emoji font's load queue runs it (shrunk name). */
class h_2(@JvmField val loaded: MutableState<Boolean>, @JvmField val owner: Any?) : Runnable {
    override fun run() {
        loaded.value = true
    }
}
