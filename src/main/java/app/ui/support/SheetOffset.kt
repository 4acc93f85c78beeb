package app.ui.support

import androidx.compose.runtime.State

/** A bottom sheet's offset: its draggable state [a], whose [Draggable.e] is the expanded fraction. */
class SheetOffset(@JvmField val a: Draggable) {
    class Draggable(@JvmField val e: State<Float>)
}

/** A bottom sheet's states. */
enum class SheetExpansion { Expanded, Collapsed }
