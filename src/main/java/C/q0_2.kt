package C

/** A mutation's priority (shrunk name). */
typealias q0_2 = androidx.compose.foundation.MutatePriority
