package e0

/** A state read by a snapshot flow (shrunk name): its value [a]. */
class g_2(@JvmField val a: () -> Any?)
