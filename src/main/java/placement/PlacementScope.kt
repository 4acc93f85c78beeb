package placement

/** Compose's placement scope. */
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
