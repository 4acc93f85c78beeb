package styles

/** A colour palette (Material's color scheme). */
typealias Palette = androidx.compose.material3.ColorScheme
