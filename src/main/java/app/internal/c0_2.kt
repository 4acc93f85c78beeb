package app.internal

/** A Compose state holding one value of any type. */
typealias c0_2 = androidx.compose.runtime.MutableState<Any?>
