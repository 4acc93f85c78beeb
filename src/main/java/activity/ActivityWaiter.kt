/*
 * Runs a thunk's action on an activity once and resumes the waiting coroutine with its result or
 * thrown exception.
 */
package activity

import activity.callbacks.ActivityAction
import activity.callbacks.ActivityConsumer
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CancellableContinuation

class ActivityWaiter(val continuation: CancellableContinuation<Unit>, val listener: ActivityConsumer, val block: Thunk) : ActivityAction {
    override fun run(activity: AppCompatActivity) {
        if (!continuation.isActive) return
        // The listener receives this waiter before the action runs, so that call happens even when
        // the action throws.
        listener.accept(this)
        continuation.resumeWith(runCatching { block.action.execute(activity) })
    }
}
