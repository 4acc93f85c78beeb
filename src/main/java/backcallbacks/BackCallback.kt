package backcallbacks

/** A back callback; back gestures reach its handler only while enabled. */
open class BackCallback(@JvmField var isEnabled: Boolean)
