package j3

/** A clock (shrunk name). */
class r_2
