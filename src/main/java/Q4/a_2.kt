package Q4

/** The reply channel of a posted message (shrunk name). */
typealias a_2 = R4.f_2
