package selection

import adjust.Adjustment

/** The selection adjustments in use; NONE keeps the raw offsets. */
object Adjustments {
    @JvmField
    val NONE: Adjustment = object : Adjustment {}
}
