package F1

/** A density (shrunk name). */
typealias c_2 = androidx.compose.ui.unit.Density
