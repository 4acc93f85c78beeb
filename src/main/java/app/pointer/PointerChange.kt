package app.pointer

/** Compose's pointer input change. */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
