package accessibility

/** Accessibility node provider before API 26, backed by its owner. */
class NodeProviderLegacy(@JvmField val owner: Any?)
