package app.media

/** How an animation runs from a start value to an end value (Compose's AnimationSpec, for floats). */
interface AnimationFactory {
    fun createState(converter: ValueConverter): AnimationRunner
}

/** An animation that ends. */
interface FiniteAnimationFactory : AnimationFactory

/** Turns the animated values into floats and back. */
class ValueConverter(val toFloat: (Any?) -> Float, val fromFloat: (Float) -> Any?)

/** An animation's value at each point of its play time, in ms. */
interface AnimationRunner {
    val durationMillis: Long

    fun valueAt(playTimeMillis: Long, start: Float, end: Float): Float
}

/** Whether each repetition starts over or runs back. */
enum class RepeatStyle {
    RESTART,
    REVERSE,
}

/** Runs linearly from start to end over [duration] ms after [delay] ms (a tween). */
class TimedAnimation(val duration: Int, val delay: Int) : FiniteAnimationFactory {
    override fun createState(converter: ValueConverter): AnimationRunner = object : AnimationRunner {
        override val durationMillis: Long = (delay + duration).toLong()

        override fun valueAt(playTimeMillis: Long, start: Float, end: Float): Float {
            val time = (playTimeMillis - delay).coerceIn(0L, duration.toLong())
            val fraction = if (duration == 0) 1f else time.toFloat() / duration
            return start + (end - start) * fraction
        }
    }
}

/** Jumps to the end after [delay] ms (a snap). */
class DelayedAnimation(val delay: Int) : FiniteAnimationFactory {
    override fun createState(converter: ValueConverter): AnimationRunner = object : AnimationRunner {
        override val durationMillis: Long = delay.toLong()

        override fun valueAt(playTimeMillis: Long, start: Float, end: Float): Float = if (playTimeMillis < delay) start else end
    }
}

/** The timing of a keyframes animation. */
class KeyframeSource(val duration: Int, val delay: Int)

/** Runs through keyframes; between them, here, linearly from start to end. */
class KeyframeAnimation(val source: KeyframeSource) : FiniteAnimationFactory {
    override fun createState(converter: ValueConverter): AnimationRunner =
        TimedAnimation(source.duration, source.delay).createState(converter)
}

/**
 * Repeats [runner] for ever, running back on odd repetitions with REVERSE; play starts
 * [startOffset] ms into the first repetition.
 */
class RepeatingRunner(val runner: AnimationRunner, val style: RepeatStyle, val startOffset: Long) : AnimationRunner {
    override val durationMillis: Long = Long.MAX_VALUE

    override fun valueAt(playTimeMillis: Long, start: Float, end: Float): Float {
        val length = runner.durationMillis
        val played = playTimeMillis + startOffset
        val iteration = played / length
        val time = played % length
        return if (style == RepeatStyle.REVERSE && iteration % 2 == 1L) {
            runner.valueAt(time, end, start)
        } else {
            runner.valueAt(time, start, end)
        }
    }
}
