package j1

/** An action run when its owner leaves the composition (shrunk name): [b]. */
class t0_2(@JvmField val b: () -> Unit)
