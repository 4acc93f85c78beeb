package runtime

/** A value read from Compose state (Compose's State). */
typealias StateRead = androidx.compose.runtime.State<Any?>
