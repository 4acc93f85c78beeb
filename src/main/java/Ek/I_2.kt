package Ek

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A scope that composes a content lambda (shrunk name). */
@Suppress("ClassName")
fun interface I_2 {
    fun a(content: ComposableLambda, composer: Composer, changed: Int)
}
