package supplier

/** Supplies a value. */
class ValueSupplier(@JvmField val value: Any?)
