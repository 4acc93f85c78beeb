package units

/** Compose's Density and LayoutDirection under the names the bridge files use. */
typealias DensityInterface = androidx.compose.ui.unit.Density
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
