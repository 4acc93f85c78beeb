package modifiers

/** The shrunk build's name for a Compose modifier. */
typealias Modifier = androidx.compose.ui.Modifier
