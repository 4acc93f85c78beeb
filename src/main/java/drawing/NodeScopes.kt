package drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import foundation.LookupNode

/** What a node draws on: its canvas's size. */
class CanvasScope(private val size: Size) {
    fun size(): Size = size
}

/** A node's draw scope: the canvas, the layout direction and the density. */
class NodeDrawScope(@JvmField val canvasScope: CanvasScope, @JvmField val layoutDirection: LayoutDirection, density: Density) : Density by density

object NodeLookups {
    /** The value [node] sees for [key]: its own, else the nearest ancestor's. */
    @JvmStatic
    fun lookup(node: LookupNode, key: Any): Any? {
        var current: LookupNode? = node
        while (current != null) {
            if (current.values.containsKey(key)) return current.values[key]
            current = current.parent
        }
        return null
    }
}
