package app.runtime

/** Compose's mutable state. */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
