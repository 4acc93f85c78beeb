package s0

/** A growable vector (shrunk name; Compose's MutableVector). */
typealias e_2 = vector.ObjectVector
