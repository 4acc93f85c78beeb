package expo.modules.ui.convertibles

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** Record of a tween animation spec (SpecClassProvider index 1); no easing means fast-out-slow-in. */
data class TweenSpecParams(
    var durationMillis: Int = 300,
    var delayMillis: Int = 0,
    var easing: EasingType? = null,
) {
    fun toAnimationSpec(): AnimationSpec<Float> =
        tween(durationMillis = durationMillis, delayMillis = delayMillis, easing = easing?.toEasing() ?: FastOutSlowInEasing)
}
