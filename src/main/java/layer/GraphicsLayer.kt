package layer

/** Compose's graphics layer. */
typealias GraphicsLayer = androidx.compose.ui.graphics.layer.GraphicsLayer
