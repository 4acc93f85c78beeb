package ui.compose.bridge

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Compose's AndroidView as the bridge's restart lambdas call it: with the composer and changed flags last. */
object ContentLambdaSupport {
    /** An Android view made by [factory], updated by [update] and released by [release]. */
    @Suppress("UNCHECKED_CAST")
    fun androidView(factory: Function1<*, *>, modifier: Modifier, update: Function1<*, *>, release: Function1<*, *>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            AndroidView(factory as (Context) -> View, modifier, onRelease = release as (View) -> Unit, update = update as (View) -> Unit)
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
