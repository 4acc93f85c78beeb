/*
 * Adapts one Animatable to Material3's PullToRefreshState. The fraction reads the animatable's
 * current value, and each suspend call animates or snaps that same value.
 */
package p0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState

/** A pull-to-refresh state over its distance fraction's animatable (shrunk name; Material3's own is internal). */
@Suppress("ClassName")
class AnimatedPullToRefreshState(private val anim: Animatable<Float, AnimationVector1D>) : PullToRefreshState {
    override val distanceFraction: Float get() = anim.value
    override val isAnimating: Boolean get() = anim.isRunning
    /**
     * Threshold is fraction 1 and hidden is 0. A new animateTo or snapTo cancels an animation
     * still running.
     */
    override suspend fun animateToThreshold() { anim.animateTo(1f) }
    override suspend fun animateToHidden() { anim.animateTo(0f) }
    override suspend fun snapTo(targetValue: Float) { anim.snapTo(targetValue) }
}
