package events

/** The pointer changes of one event. */
class PointerBatch(@JvmField val changes: Any?)
