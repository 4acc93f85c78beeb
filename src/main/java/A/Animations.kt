package A

import androidx.compose.animation.core.FloatAnimationSpec

/** The animation spec of each dimension of a vector animation. */
interface Animations {
    fun get(index: Int): FloatAnimationSpec
}
