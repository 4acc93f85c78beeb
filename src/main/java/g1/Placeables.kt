package g1

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/** Compose's placement scope's placing functions under the shrunk name, with the scope first (a position packed as IntOffset packs it). */
@Suppress("ClassName")
object PlacementFunctions {
    fun j(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }

    fun g(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }

    fun t(scope: Placeable.PlacementScope, placeable: Placeable, offset: Long) = with(scope) { placeable.placeWithLayer(IntOffset((offset shr 32).toInt(), offset.toInt())) }

    fun l(scope: Placeable.PlacementScope, placeable: Placeable, offset: Long) = with(scope) { placeable.placeRelativeWithLayer(IntOffset((offset shr 32).toInt(), offset.toInt())) }
}
