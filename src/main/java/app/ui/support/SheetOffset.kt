package app.ui.support

import androidx.compose.runtime.State

/** A bottom sheet's offset (shrunk name): its draggable state [a], whose [Draggable.e] is the expanded fraction. */
class M5_2(@JvmField val a: Draggable) {
    class Draggable(@JvmField val e: State<Float>)
}

/** A bottom sheet's states (shrunk name). */
enum class N5_2 { Expanded, Collapsed }
