package selection

/** A selection as last laid out. */
typealias SelectionRecord = j0.TextSelection
