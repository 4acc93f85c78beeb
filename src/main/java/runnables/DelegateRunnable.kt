package runnables

import com.google.common.util.concurrent.ListenableFuture
import workers.ConstraintTrackingWorker

/**
 * Hands a started delegate's result to the constraint tracking worker (kind 28): a retry when its
 * constraints became unmet meanwhile, else the delegate's own result. The same body is
 * compat.DispatchRunnable's kind 28; once that file builds, TaskRunner should use it instead.
 */
class DelegateRunnable(val kind: Int, val worker: ConstraintTrackingWorker, val future: ListenableFuture<*>) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        synchronized(worker.b) {
            if (worker.c) {
                worker.d.set(androidx.work.ListenableWorker.Result.retry())
            } else {
                worker.d.setFuture(future as ListenableFuture<androidx.work.ListenableWorker.Result>)
            }
        }
    }
}
