package app.media

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A coroutine body of the ad renderables, picked by [kind] (10: a pending renderable of a slot); none runs on a job's path yet. */
class CoroutineTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
