package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object Scopes {
    /** Runs [task] in a child scope of the caller's and returns what it gives. */
    @JvmStatic
    suspend fun runScoped(task: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { task(this) }
}
