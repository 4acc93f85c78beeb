package Hd

/** A selection handle (shrunk name): [b] is true while it is being dragged. */
class U_2 {
    @JvmField var b = false
}
