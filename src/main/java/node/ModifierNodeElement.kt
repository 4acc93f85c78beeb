package node

/** The shrunk build's name for a Compose modifier node element. */
typealias ModifierNodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>
