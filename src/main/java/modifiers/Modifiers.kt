package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

/** Compose's Modifier. */
typealias Modifier = androidx.compose.ui.Modifier

/** The empty modifier (Compose's Modifier companion). */
val EmptyModifier: Modifier = androidx.compose.ui.Modifier

object Alignments {
    val start: Alignment.Horizontal = Alignment.Start
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    val topStart: Alignment = Alignment.TopStart
}

object ModifierMaterializer {
    /** Resolves composed modifiers in [composer] (Compose's materialize). */
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
