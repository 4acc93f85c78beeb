package tasks

import app.bridge2.ObjectAdapter
import app.common.MemoryMetricsManager

/** A runnable picked by `kind`. Kind 27 removes the splash view once its fade has ended. */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    /** The runnable of [kind] on [first] alone. */
    constructor(first: Any?, kind: Int) : this(kind, first, null)

    override fun run() {
        when (kind) {
            27 -> ((first as ObjectAdapter).target as MemoryMetricsManager).remove()
        }
    }
}
