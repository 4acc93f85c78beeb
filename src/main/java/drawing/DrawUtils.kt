package drawing

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import content.compose

/** Draws [content] in a box with [modifier] (a popup's content stack). */
object DrawUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(modifier: Modifier, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
        composer.compose { Box(modifier, propagateMinConstraints = true) { content(currentComposer, 0) } }
}
