package H

/** A scroll handed to a scrollable (shrunk name): [b] the scrollable state. */
class K0_2(@JvmField val b: Any?)
