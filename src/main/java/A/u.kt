package A

import androidx.compose.animation.core.FloatAnimationSpec

/** The animation spec of each dimension of a vector animation (shrunk name). */
interface u {
    fun get(index: Int): FloatAnimationSpec
}
