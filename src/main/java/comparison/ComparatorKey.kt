package comparison

/** A key that picks how values are ordered. */
class ComparatorKey(@JvmField val name: String)
