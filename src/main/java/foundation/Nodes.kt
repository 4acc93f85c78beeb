package foundation

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

/** A node holding local values by key, under its [parent]. */
class LookupNode(@JvmField val parent: LookupNode? = null) {
    val values = HashMap<Any, Any?>()
}

/** A node drawn in [shape]; its outline is kept after each rebuild. */
class OutlineNode(@JvmField val shape: Shape) {
    @JvmField
    var lastOutline: Outline? = null
}
