package workers

import androidx.work.ListenableWorker
import futures.SettableResultFuture

/** Asks [worker] for its foreground info unless [future] was cancelled. */
class ForegroundRunnable(@JvmField val future: SettableResultFuture, @JvmField val worker: ListenableWorker)
