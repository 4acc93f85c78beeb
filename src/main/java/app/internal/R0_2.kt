package app.internal

/** Whether the emoji font has loaded, as a Compose state (shrunk name). */
typealias R0_2 = androidx.compose.runtime.State<Boolean>
