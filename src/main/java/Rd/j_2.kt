package Rd

/** A component made from its dependencies (shrunk name). */
class j_2(@JvmField val component: k_2)
