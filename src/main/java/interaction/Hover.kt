/*
 * Shorter local names for Compose's mutable interaction source and its hover enter and exit
 * interactions.
 */
package interaction

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias InteractionSink = MutableInteractionSource
typealias HoverStart = HoverInteraction.Enter
typealias HoverEnd = HoverInteraction.Exit
