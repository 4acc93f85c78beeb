/*
 * Runs one action chosen by kind each time it is invoked with a single argument. The items list is
 * held by reference, so the appending kinds grow the caller's list. Kind 1 places each
 * MeasuredItem's placeables at packed offsets, and mirrors those offsets along the main axis when
 * i is set.
 */
package app.ui.props

import F1.IntOffsets
import internal.Checks
import Q.MeasuredItem
import androidx.compose.ui.layout.Placeable
import g1.PlacementFunctions
/**
 * Kinds 0 to 3 treat p0 as a placement scope and items as placeables; any other kind appends p0 to
 * items as a String.
 */
class LayoutAction(
  private val kind: Int,
  private val items: ArrayList<Any?>,
) : (Any?) -> Unit {
  override fun invoke(p0: Any?) {
    when (kind) {
      0 -> {
        val scope = p0 as Placeable.PlacementScope
        for (item in items) {
          PlacementFunctions.j(scope, item as Placeable, 0, 0)
        }
      }
      1 -> {
        val scope = p0 as Placeable.PlacementScope
        val flexItems = items
        for (index in flexItems.indices) {
          val item = flexItems[index] as MeasuredItem
          val placeables = item.c
          val reverse = item.j
          // An n still at Int.MIN_VALUE marks an item that has not been positioned, and Checks.a
          // is called with this message before its placeables are visited.
          if (item.n == Int.MIN_VALUE) {
            Checks.a("position() should be called first")
          }
          for (placeableIndex in placeables.indices) {
            val placeable = placeables[placeableIndex] as Placeable
            // l holds two ints per placeable, so placeable k reads entries 2k and 2k+1.
            val start = item.l[placeableIndex * 2]
            val end = item.l[placeableIndex * 2 + 1]
            // Packs both coordinates into one long: high 32 bits and low 32 bits.
            var offset = (((start.toLong() shl 32) or (end.toLong() and 4294967295L)))
            // Take n 100, a main size of 30 and packed values 10 and 20: a non-reversed item
            // becomes 60 and 20, and a reversed one becomes 10 and 50.
            if (item.i) {
              val startOffset = (offset shr 32).toInt()
              val mainSize = if (reverse) placeable.height else placeable.width
              offset =
                ((if (reverse) startOffset else (item.n - startOffset - mainSize)).toLong() shl 32) or
                  (((if (reverse) (item.n - (offset and 4294967295L).toInt() - mainSize) else (offset and 4294967295L).toInt()).toLong()) and 4294967295L)
            }
            val adjusted = IntOffsets.c(offset, item.d)
            if (reverse) {
              PlacementFunctions.t(scope, placeable, adjusted)
            } else {
              PlacementFunctions.l(scope, placeable, adjusted)
            }
          }
        }
      }
      2 -> {
        val scope = p0 as Placeable.PlacementScope
        for (item in items) {
          PlacementFunctions.j(scope, item as Placeable, 0, 0)
        }
      }
      3 -> {
        val scope = p0 as Placeable.PlacementScope
        for (item in items) {
          PlacementFunctions.g(scope, item as Placeable, 0, 0)
        }
      }
      // For kind 4 and any other kind, a p0 that is not a String, null included, fails the cast
      // and nothing is added.
      4 -> items.add(p0 as String)
      else -> items.add(p0 as String)
    }
  }
}
