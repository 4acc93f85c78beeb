package selection

/** A selection as last laid out. */
class SelectionRecord
