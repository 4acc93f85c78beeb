package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

typealias StateValue = State<Any?>

typealias MutableStateValue = MutableState<Any?>

typealias IntState = androidx.compose.runtime.IntState

typealias IntStateImpl = androidx.compose.runtime.MutableIntState

/** An action left to run later. */
typealias PendingAction = () -> Unit

/** Told of each value read. */
fun interface ReadObserver {
    fun record(value: Any?)
}
