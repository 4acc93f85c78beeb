package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.video.TaskRunner
import com.google.common.util.concurrent.ListenableFuture
import futures.SettableResultFuture

/**
 * Runs the worker named in its input data once the work's constraints are met (WorkManager's
 * constraint tracking worker, as the app carries it: TaskRunner kind 6 is its start). [a] the
 * parameters handed on, [b] the lock over [c] (constraints became unmet), [d] the result.
 */
class ConstraintTrackingWorker(context: Context, @JvmField val a: WorkerParameters) :
    ListenableWorker(context, a), OnConstraintsStateChangedListener {
    @JvmField val b = Any()
    @Volatile @JvmField var c = false
    @JvmField val d = SettableResultFuture()
    var delegate: ListenableWorker? = null

    /** [d], under the name TaskRunner reads. */
    val future: SettableResultFuture get() = d

    override fun startWork(): ListenableFuture<Result> {
        backgroundExecutor.execute(TaskRunner(this, 6))
        @Suppress("UNCHECKED_CAST")
        return d as ListenableFuture<Result>
    }

    override fun onConstraintsStateChanged(workSpec: WorkSpec, state: ConstraintsState) {
        if (state is ConstraintsState.ConstraintsNotMet) {
            synchronized(b) { c = true }
        }
    }
}
