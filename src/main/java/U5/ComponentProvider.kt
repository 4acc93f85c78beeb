package U5

/** A provider of a component (shrunk name). */
class ComponentProvider(@JvmField val value: Any?)
