package expo.modules.ui.convertibles

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.snap

/** Record of a snap animation spec (SpecClassProvider index 2). */
data class SnapSpecParams(
    var delayMillis: Int = 0,
) {
    fun toAnimationSpec(): AnimationSpec<Float> = snap(delayMillis = delayMillis)
}
