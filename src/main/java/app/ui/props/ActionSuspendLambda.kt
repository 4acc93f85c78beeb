/*
 * Runs one SupportService action, chosen by the integer variant, each time it is invoked.
 */
package app.ui.props

import app.compose.lambda.ActorScope
import app.ui.support.SupportService

class ActionSuspendLambda(
  private val service: SupportService,
  private val variant: Int,
) {
  suspend operator fun invoke(scope: ActorScope) {
    // Unlisted variants, such as 0, 4, 6, 8 or negative numbers, call reload.
    when (variant) {
      1, 9, 11 -> service.sync()
      2, 5, 7, 12 -> service.save()
      3, 10 -> service.clear()
      else -> service.reload()
    }
  }
}
