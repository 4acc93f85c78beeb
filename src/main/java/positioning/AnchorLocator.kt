package positioning

import layout.Coordinates

/** Finds a point (packed offset) of a layout. */
fun interface AnchorLocator {
    fun locate(coordinates: Coordinates): Long
}
