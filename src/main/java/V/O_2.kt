package V

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A Compose coroutine body picked by [kind] (shrunk name); none runs on a job's path yet. */
class O_2(val target: c1.y_2, val state: l0_2, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
