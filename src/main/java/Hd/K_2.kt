package Hd

/** A transaction request: its unit b (shrunk name). */
class K_2(@JvmField val b: Any?)
