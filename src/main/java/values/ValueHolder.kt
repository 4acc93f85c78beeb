package values

/** Holds one value. */
class ValueHolder(@JvmField val value: Any?)
