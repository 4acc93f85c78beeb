package app.selection

import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import app.handles.ClickMode

/** A text field's selection handling as its lambdas drive it. */
interface SelectionController {
    fun setToolbarVisible(visible: Boolean)

    fun setClickMode(mode: ClickMode)

    fun setSelectionActive(active: Boolean)

    /** Where the magnifier centres for a magnifier of [size]. */
    fun magnifierCenter(size: IntSize): Offset
}

/** Keeps the magnifier's size in pixels, converted with [density] (merged lambda; [kind] 0). */
class SizeUpdater(private val density: Density, private val size: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(dpSize: Any?): Any? {
        val s = dpSize as DpSize
        size.value = with(density) { IntSize(s.width.roundToPx(), s.height.roundToPx()) }
        return Unit
    }
}

/** The magnifier's animation spec. */
object SelectionDefaults {
    @JvmField val spec: SpringSpec<Offset> = SpringSpec(visibilityThreshold = Offset(0.01f, 0.01f))
}
