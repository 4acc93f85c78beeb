package registry

/** Saved UI state restored from the values saved under each key. */
class StateRegistry(@JvmField val restored: Map<*, *>)
