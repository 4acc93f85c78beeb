/*
 * Holds fixed Compose layout values and one helper: the empty Modifier, the top-start and top
 * alignments, and a call that materializes a modifier through a composer.
 */
package H0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** The empty modifier. */
@Suppress("ClassName")
object EmptyModifier {
    @JvmField val a: Modifier = Modifier
}

/** materializeModifier. */
@Suppress("ClassName")
object MaterializeModifier {
    /**
     * This must run during composition with the active composer, because that composer resolves
     * any composed modifier elements.
     */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** Alignments: [a] top start, [j] top. */
@Suppress("ClassName")
object Alignments {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val j: Alignment.Vertical = Alignment.Top
}
