/*
 * Wraps a finite animation so that it repeats, and rejects wrapped animations that would finish
 * instantly. createState builds the wrapped animation's runner and hands it to a RepeatingRunner
 * along with the repeat style and duration.
 */
package app.media

public class RepeatedAnimation(
    public val animation: FiniteAnimationFactory,
    public val interpolator: RepeatStyle,
    public val duration: Long
) : AnimationFactory {
	init {
	    // Only the three listed animation types are checked; any other type is accepted whatever
	    // its duration.
	    val isZeroDuration = when (animation) {
	        is TimedAnimation -> animation.duration == 0 && animation.delay == 0
	        is DelayedAnimation -> animation.delay == 0
	        is KeyframeAnimation -> animation.source.duration == 0 && animation.source.delay == 0
	        else -> false
	    }
	    if (isZeroDuration) {
	        throw IllegalArgumentException("Animation to be infinitely repeated cannot have a 0-duration")
	    }
	}
	public override fun createState(converter: ValueConverter): AnimationRunner {
	    return RepeatingRunner(animation.createState(converter), interpolator, duration)
	}

	public override fun equals(other: Any?): Boolean {
	    if (other is RepeatedAnimation) {
	        // The animation is compared by equality but the repeat style by identity, so equal but
	        // distinct style objects compare unequal.
	        if (other.animation == animation && other.interpolator === interpolator && other.duration == duration) {
	            return true
	        }
	    }
	    return false
	}

	public override fun hashCode(): Int {
	    val animationHash = animation.hashCode() * 31
	    // Combines as (interpolator hash + animation hash × 31) × 31 + duration hash.
	    val combined = (interpolator.hashCode() + animationHash) * 31
	    return duration.hashCode() + combined
	}
}
