package accessibility

/** Accessibility node provider from API 26, backed by its owner. */
class NodeProviderApi26(@JvmField val owner: Any?)
