package trackers

/** Tracks one constraint's state (network, battery, storage …). */
open class ConstraintTracker(@JvmField var currentState: Any?)
