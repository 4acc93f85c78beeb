package R0

/** Compose's GraphicsLayer (shrunk name). */
typealias b_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
