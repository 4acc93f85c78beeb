package graphics

/** A colour packed in a Long: Compose's Color. */
typealias PackedColor = androidx.compose.ui.graphics.Color
