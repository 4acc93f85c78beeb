package c0

import androidx.compose.runtime.State

/** A holder of a closeable value in Compose state (shrunk name): [c] is the value's state. */
class CloseableHolder(@JvmField val c: State<CompositionCloseable?>)

/** A value that must be closed when its holder leaves the composition (shrunk name). */
class CompositionCloseable(private val onClose: () -> Unit) {
    fun close() = onClose()
}
