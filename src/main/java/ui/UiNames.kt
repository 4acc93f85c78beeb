/*
 * Holds Compose defaults under the names other files use: the empty Modifier, plus top-start
 * alignment for boxes and start alignment for columns.
 */
package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Compose's Modifier. */
typealias UiModifier = Modifier

object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}

object Alignments {
    @JvmField val defaultBoxAlignment: Alignment = Alignment.TopStart
    @JvmField val defaultColumnAlignment: Alignment.Horizontal = Alignment.Start
}

/** Compose's materialize (modifiers.ModifierMaterializer). */
typealias ModifierMaterializer = modifiers.ModifierMaterializer
