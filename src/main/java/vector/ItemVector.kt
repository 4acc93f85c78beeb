package vector

/** A vector of items. */
typealias ItemVector = ObjectVector
