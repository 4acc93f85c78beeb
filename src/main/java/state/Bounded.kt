package state

/** A value held between min and max. */
class Bounded(@JvmField var value: Int, @JvmField val min: Int, @JvmField val max: Int)
