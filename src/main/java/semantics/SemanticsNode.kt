package semantics

/** Compose's semantics node. */
typealias SemanticsNode = androidx.compose.ui.semantics.SemanticsNode
