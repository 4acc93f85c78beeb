package t1

/** Compose's TextStyle (shrunk name). */
typealias N_2 = androidx.compose.ui.text.TextStyle
