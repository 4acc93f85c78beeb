package modifiers

/** The shrunk build's name for a Compose modifier node. */
typealias ModifierNode = androidx.compose.ui.Modifier.Node
