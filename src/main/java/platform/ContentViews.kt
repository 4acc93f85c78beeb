package platform

import androidx.compose.runtime.Composer

/** A compose view's content. */
fun interface ComposeContentView {
    fun content(composer: Composer, changed: Int)
}

/** A host's content. */
fun interface ContentHost {
    fun content(composer: Composer, changed: Int)
}
