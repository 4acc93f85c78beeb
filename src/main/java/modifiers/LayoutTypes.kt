package modifiers

/** Compose's Modifier and alignments, under the pager's names. */
typealias ModifierChain = androidx.compose.ui.Modifier
typealias HorizontalAlign = androidx.compose.ui.Alignment.Horizontal
typealias VerticalAlign = androidx.compose.ui.Alignment.Vertical
