package Yj

/** Thrown where a collection that never ends returned (shrunk name). */
class i_2(kind: Int) : IllegalStateException("A collection that never completes returned")
