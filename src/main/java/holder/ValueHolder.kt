package holder

/** Holds one value. */
open class ValueHolder(@JvmField var value: Any?)
