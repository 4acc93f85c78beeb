package app.core

/** A row mapper of the event store, by kind. */
class SwitchFunction(@JvmField val kind: Int)
