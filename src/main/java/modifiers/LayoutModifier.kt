package modifiers

import androidx.compose.runtime.Composer

/** A composed modifier: materializing it applies [factory] (Compose's ComposedModifier is internal). */
open class LayoutModifier(@JvmField val factory: Function3<Modifier, Composer, Int, Modifier>) : ModifierElement

/** Materializes composed modifiers (the shrunk build's name). */
typealias ModifierFactory = ModifierMaterializer
