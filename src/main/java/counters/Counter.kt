package counters

/** A counter starting at [value]. */
class Counter(@JvmField var value: Int)
