/*
 * Lets callers use Compose layout helpers with an explicit composer: an empty Box emitted through
 * a stored composable lambda, and fillMaxSize with a fraction.
 */
package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** Compose's PaddingValues. */
typealias PaddingSpec = androidx.compose.foundation.layout.PaddingValues

object BoxLayouts {
    private val box: @Composable (Modifier) -> Unit = { Box(it) }

    /** Compose's Box(modifier) with no content, composed in [composer]. */
    @JvmStatic
    fun emptyBox(modifier: Modifier, composer: Composer, changed: Int) {
        (box as ComposableLambda).invoke(modifier, composer, changed)
    }
}

object Sizing {
    /**
     * A fraction of 1f fills the whole maximum size and 0.5f fills half of it.
     */
    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
}
