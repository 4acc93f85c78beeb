package snapshot

/** An applied snapshot of state. */
class StateSnapshot
