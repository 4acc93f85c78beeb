package modifiers

/** The shrunk build's name for a Compose modifier element. */
typealias ModifierElement = androidx.compose.ui.Modifier.Element
