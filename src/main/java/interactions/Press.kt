/*
 * Shorter local names for Compose's press and release interactions.
 */
package interactions

import androidx.compose.foundation.interaction.PressInteraction

typealias PressStart = PressInteraction.Press
typealias PressEnd = PressInteraction.Release
