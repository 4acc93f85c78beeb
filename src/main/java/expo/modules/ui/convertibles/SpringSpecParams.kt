package expo.modules.ui.convertibles

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

/** Record of a spring animation spec (SpecClassProvider index 0). */
data class SpringSpecParams(
    var dampingRatio: Float = Spring.DampingRatioNoBouncy,
    var stiffness: Float = Spring.StiffnessMedium,
    var visibilityThreshold: Float? = null,
) {
    fun toAnimationSpec(): AnimationSpec<Float> =
        spring(dampingRatio = dampingRatio, stiffness = stiffness, visibilityThreshold = visibilityThreshold)
}
