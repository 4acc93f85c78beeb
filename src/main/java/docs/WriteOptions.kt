package docs

/** Set options: merge all fields, or only those in fieldMask. */
class WriteOptions(@JvmField val merge: Boolean, @JvmField val fieldMask: Any?)
