package app.media

import app.cache.DelegatingWrapper
import math.FloatHashCombiner
import animation.AnimVector as MotionVector
import animation.VectorAnimation as VectorizedMotionSpec

/**
 * [MotionSpec] holding two float parameters and an optional source value that is
 * converted with the given [VectorConverter] when the spec is resolved.
 */
public class ScaledSourceSpec constructor(
	@JvmField val scale: Float, @JvmField val duration: Float,
	@JvmField val source: Any?) : MotionSpec {

	/**
	 * Defaults scale to 1 and duration to 1500.
	 */
	public constructor(source: Any?) : this(1.0f, 1500f, source)

	override fun resolve(register: VectorConverter): VectorizedMotionSpec {
		// A null source stays null, and the converter is not called.
		val sourceReceiver = if (source == null) null else register.toVector.invoke(source) as MotionVector
		return DelegatingWrapper(scale, duration, sourceReceiver)
	}

	override fun equals(other: Any?): Boolean {
		return other is ScaledSourceSpec &&
				other.scale == scale &&
				other.duration == duration &&
				other.source == source
	}

	override fun hashCode(): Int {
		// Uses the same three fields as equals, so equal specs hash alike.
		return duration.hashCode() + FloatHashCombiner.combine(scale, (source?.hashCode() ?: 0) * 31, 31)
	}
}
