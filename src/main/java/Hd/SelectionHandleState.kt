package Hd

/** A selection handle: [b] is true while it is being dragged. */
class SelectionHandleState {
    @JvmField var b = false
}
