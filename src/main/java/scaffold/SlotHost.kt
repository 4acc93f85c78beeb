/*
 * Hosts slot content by invoking the lambda with the composer and flags it is given.
 */
package scaffold

import androidx.compose.runtime.Composer
import app.dispatch4.ContentLambda

/** Hosts a slot's content. */
class SlotHost {
    fun content(content: ContentLambda, composer: Composer, flags: Int) {
        content.invoke(composer, flags)
    }
}
