package expo.modules.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A value shared between JS and a view: views read [c] (so Compose redraws when it changes) and
 * write it through [q].
 */
class ObservableState(initialValue: Any? = null) {
    @JvmField
    val c: MutableState<Any?> = mutableStateOf(initialValue)

    /** Sets the value. */
    fun q(value: Any?) {
        c.value = value
    }
}
