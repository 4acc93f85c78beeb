package app.device

import callbacks.SizeCallback

/** Finds a view's target size and tells the waiting callbacks once it is known. */
open class SizeDeterminer {
    @JvmField
    val callbacks: MutableList<SizeCallback> = ArrayList()

    open fun widthConstraint(): Int = 0

    open fun heightConstraint(): Int = 0

    /** Called after every callback got the size: nobody waits any more. */
    open fun notifyDone() {
        callbacks.clear()
    }
}
