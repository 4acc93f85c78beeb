package app.ui.layout

import androidx.compose.ui.layout.Placeable

/** One layout pass of a host: the children it measured. */
class LayoutPass(@JvmField val placeables: List<Placeable>)

/** Where a pass places its children. */
typealias IntOffsetValue = Placeable.PlacementScope
