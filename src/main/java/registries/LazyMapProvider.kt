package registries

/** Gives a map each time it is asked. */
class LazyMapProvider(@JvmField val supplier: () -> Any?)
