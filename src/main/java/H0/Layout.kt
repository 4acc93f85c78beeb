package H0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** The empty modifier (shrunk name). */
@Suppress("ClassName")
object p_2 {
    @JvmField val a: Modifier = Modifier
}

/** materializeModifier (shrunk name). */
@Suppress("ClassName")
object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** Alignments (shrunk name): [a] top start, [j] top. */
@Suppress("ClassName")
object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val j: Alignment.Vertical = Alignment.Top
}
