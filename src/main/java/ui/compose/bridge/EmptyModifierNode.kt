package ui.compose.bridge

import modifiers.ModifierNode

/** The node of EmptyModifierElement: it does nothing. */
internal class EmptyModifierNode : ModifierNode()
