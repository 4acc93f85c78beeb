package selection

import adjust.Adjustment
import react.view.ModuleDispatcher

/** The selection adjustments in use; NONE keeps the raw offsets. */
object Adjustments {
    @JvmField
    val NONE: Adjustment = ModuleDispatcher(2)
}
