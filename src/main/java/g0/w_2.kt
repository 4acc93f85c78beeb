package g0

/** A countdown timer (shrunk name): the seconds left. */
class w_2(@JvmField var remaining: Int)
