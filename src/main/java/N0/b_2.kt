package N0

/** A screen's state (shrunk name). */
class b_2
