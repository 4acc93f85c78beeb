package c0

import androidx.compose.runtime.State

/** A holder of a closeable value in Compose state (shrunk name): [c] is the value's state. */
class c_2(@JvmField val c: State<b_2?>)

/** A value that must be closed when its holder leaves the composition (shrunk name). */
class b_2(private val onClose: () -> Unit) {
    fun close() = onClose()
}
