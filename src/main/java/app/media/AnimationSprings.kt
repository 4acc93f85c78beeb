package app.media

import androidx.compose.animation.core.FloatAnimationSpec

/** Per-dimension float animations of a vector animation (Compose's Animations). */
interface IndexedAnimations {
    operator fun get(index: Int): FloatAnimationSpec
}

/** Holds one value: one class, holder.ValueHolder. */
typealias ValueHolder = holder.ValueHolder
