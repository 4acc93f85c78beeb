package Zf

/** A notification's data (shrunk name). */
class d_2(@JvmField val data: Map<String, Any?>)
