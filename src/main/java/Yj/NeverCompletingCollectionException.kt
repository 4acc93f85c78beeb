package Yj

/** Thrown where a collection that never ends returned (shrunk name). */
class NeverCompletingCollectionException(kind: Int) : IllegalStateException("A collection that never completes returned")
