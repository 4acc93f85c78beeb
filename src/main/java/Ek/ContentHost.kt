package Ek

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A scope that composes a content lambda. */
@Suppress("ClassName")
fun interface ContentHost {
    fun a(content: ComposableLambda, composer: Composer, changed: Int)
}
