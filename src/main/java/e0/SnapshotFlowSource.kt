package e0

/** A state read by a snapshot flow (shrunk name): its value [a]. */
class SnapshotFlowSource(@JvmField val a: () -> Any?)
