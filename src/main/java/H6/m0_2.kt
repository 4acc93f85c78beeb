package H6

/** A value a handler may accept (shrunk name). */
class m0_2(@JvmField val value: Any?)
