package material

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.SheetState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.unit.dp
import animation.AnimSpec

/** A sheet's value to settle at (Material3's SheetValue). */
typealias SheetTarget = androidx.compose.material3.SheetValue

/** A tooltip's state (Material3's TooltipState). */
typealias TooltipState = androidx.compose.material3.TooltipState

/** A sheet's state and the check a new value must pass. */
class SheetStateHolder(@JvmField val state: SheetState, @JvmField val confirmValueChange: (SheetTarget) -> Boolean)

/** A sheet's offset and scale animations, their specs, and the guards letting one of each run. */
class SheetModel(
    @JvmField val offset: Animatable<Float, AnimationVector1D>,
    @JvmField val scale: Animatable<Float, AnimationVector1D>,
    @JvmField val offsetSpec: AnimSpec,
    @JvmField val scaleSpec: AnimSpec,
    @JvmField val offsetGuard: MutatorMutex,
    @JvmField val scaleGuard: MutatorMutex,
)

object SheetDefaults {
    /** The space above a sheet's drag handle. */
    val topInset = 22.dp
}

/** An item shown by a queue (a snackbar), by its key. */
class QueuedItem(@JvmField val key: Any?)

/** The items a queue shows, fading out; removal goes by a test of each. */
class ItemList {
    @JvmField
    val list = ArrayList<Any?>()

    fun removeAll(test: (Any?) -> Any?): Boolean = list.removeAll { test(it) == true }
}

/** A queue of shown items: the current one, all shown, and the scope that redraws them. */
class ItemQueue {
    @JvmField
    var current: QueuedItem? = null

    @JvmField
    val items = ItemList()

    @JvmField
    var scope: RecomposeScope? = null
}
