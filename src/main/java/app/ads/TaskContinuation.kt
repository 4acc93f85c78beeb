package app.ads

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A coroutine body picked by [kind], started beside V.O_2 (SuspendTask 6); none runs on a job's path yet. */
class TaskContinuation(val target: c1.y_2, val state: j0.X_2, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
