package B0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.ContentLambdas

/** Compose's rememberComposableLambda under the shrunk name. */
object z_2 {
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): ComposableLambda = ContentLambdas.remember(key, block, composer)
}
