package holders

/** Holds the object something acts on. */
open class TargetRef(@JvmField var value: Any?)
