package U5

/** A provider of a component (shrunk name). */
class e_2(@JvmField val value: Any?)
