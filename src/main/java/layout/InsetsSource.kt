package layout

/** Insets that content keeps clear of: Compose's WindowInsets. */
typealias InsetsSource = androidx.compose.foundation.layout.WindowInsets
