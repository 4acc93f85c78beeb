package expo.modules.ui.convertibles

import androidx.compose.animation.core.Spring

/** Record of a spring animation spec (SpecClassProvider index 0). */
data class SpringSpecParams(
    var dampingRatio: Float = Spring.DampingRatioNoBouncy,
    var stiffness: Float = Spring.StiffnessMedium,
    var visibilityThreshold: Float? = null,
)
