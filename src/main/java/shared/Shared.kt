package shared

/** Holds one value. */
class ValueBox(@JvmField val value: Any?)

/** A write tree seen at [path]. */
class WriteTreeReference(@JvmField val path: Any?, @JvmField val writeTree: Any?)
