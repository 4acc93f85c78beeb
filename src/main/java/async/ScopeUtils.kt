/*
 * Cancels a coroutine scope, with an optional cause, for Java callers.
 */
package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

object ScopeUtils {
    @JvmStatic
    fun cancelScope(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}
