package O0

/** Compose's canvas under the shrunk name. */
typealias s_2 = androidx.compose.ui.graphics.Canvas
