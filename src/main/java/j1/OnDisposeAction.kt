package j1

/** An action run when its owner leaves the composition (shrunk name): [b]. */
class OnDisposeAction(@JvmField val b: () -> Unit)
