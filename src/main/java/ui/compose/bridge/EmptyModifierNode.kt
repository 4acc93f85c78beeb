package ui.compose.bridge

import modifiers.ModifierNode

/** The node of EmptyModifierElement: it does nothing. */
class EmptyModifierNode : ModifierNode()
