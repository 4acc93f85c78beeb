/*
 * Runs the service action chosen by variant inside the coroutine context of the supplied scope,
 * and swallows a CancellationException so the call returns normally.
 */
package app.ui.props

import app.compose.lambda.ActorScope
import app.compose.lambda.CoroutineBuilders
import app.ui.support.SupportService
import java.util.concurrent.CancellationException

class CancellableActionLambda(
  private val scope: ActorScope,
  private val service: SupportService,
  private val variant: Int,
) {
  /**
   * Any other exception propagates to the caller.
   */
  suspend operator fun invoke(unit: Unit) {
    try {
      CoroutineBuilders.runInContext(scope.coroutineContext) {
        ActionSuspendLambda(service, variant)(this)
      }
    } catch (e: CancellationException) {
      // A cancelled action is ignored.
    }
  }
}
