package H0

/** Compose's Modifier (shrunk name). */
typealias s_2 = androidx.compose.ui.Modifier
