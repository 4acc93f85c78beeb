/*
 * Queried by play time: each method is given the start, end and initial velocity vectors, and
 * durations and play times are in nanoseconds.
 */
package animation

/** An animation over [AnimVector] values, timed in nanoseconds. */
interface VectorAnimation {
    fun isInfinite(): Boolean

    fun durationNanos(start: AnimVector, end: AnimVector, velocity: AnimVector): Long

    fun valueFromNanos(playTimeNanos: Long, start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector

    fun velocityFromNanos(playTimeNanos: Long, start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector

    fun endVelocity(start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector
}
