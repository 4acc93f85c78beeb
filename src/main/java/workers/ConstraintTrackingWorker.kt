package workers

import futures.SettableResultFuture

/**
 * The older WorkManager's constraint tracking worker, as the first commit reads it: lock [b] guards
 * flag [c] (constraints unmet) and the result future [d]. WorkManager 2.10 has no such fields.
 */
open class ConstraintTrackingWorker {
    @JvmField val b: Any = Any()
    @JvmField var c: Boolean = false
    @JvmField val d: SettableResultFuture = SettableResultFuture()
}
