package lambdas

import androidx.compose.runtime.Composer
import app.dispatch4.ComposerHelpers
import app.dispatch4.ContentLambda

object ContentLambdas {
    /** The composable lambda [block] remembered in [composer] under [key] (Compose's rememberComposableLambda). */
    fun remember(key: Int, block: Any, composer: Composer): ContentLambda = ComposerHelpers.rememberLambda(key, block as Function<*>, composer)
}
