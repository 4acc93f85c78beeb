package vector

/** A vector icon (Compose's ImageVector). */
typealias VectorImage = androidx.compose.ui.graphics.vector.ImageVector
