package app.dispatch4

/** A table of values keyed by longs: [size] entries, their [keys] and [values]. */
class LongKeyedTable(@JvmField val size: Int, @JvmField val keys: LongArray, @JvmField val values: Array<Any?>)
