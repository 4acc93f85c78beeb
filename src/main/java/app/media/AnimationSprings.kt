package app.media

import androidx.compose.animation.core.FloatAnimationSpec

/** Per-dimension float animations of a vector animation (Compose's Animations). */
interface IndexedAnimations {
    operator fun get(index: Int): FloatAnimationSpec
}

/** Holds a value. */
class ValueHolder(@JvmField var value: Any?)
