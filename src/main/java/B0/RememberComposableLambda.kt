/*
 * Gives composable lambdas that are remembered in a composition under an int key.
 */
package B0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.ContentLambdas

/** Compose's rememberComposableLambda. */
object RememberComposableLambda {
    /**
     * Passes key, block and composer to ContentLambdas.remember unchanged.
     */
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): ComposableLambda = ContentLambdas.remember(key, block, composer)
}
