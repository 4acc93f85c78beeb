package j3

/** A clock (shrunk name). */
class Clock
