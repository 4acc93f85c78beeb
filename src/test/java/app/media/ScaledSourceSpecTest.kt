package app.media

import animation.AnimVector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sqrt

/** The spring Compose's default spring spec resolves to (damping ratio 1, stiffness 1500), per component. */
class ScaledSourceSpecTest {
    @Test
    fun springSettlesFromStartToEndAsItsDampingAndStiffnessSay() {
        val spring = ScaledSourceSpec(AnimVector(floatArrayOf(0.01f, 0.01f))).resolve(VectorConverter { it })
        val start = AnimVector(floatArrayOf(0f, 10f))
        val end = AnimVector(floatArrayOf(1f, 10f))
        val velocity = AnimVector(floatArrayOf(2f, 0f))

        // Critically damped: x(t) = end + (x0 + (v0 + w x0) t) e^(-w t), w = sqrt(stiffness), x0 = start - end.
        val w = sqrt(1500.0)
        val t = 0.05
        val b = 2 - w
        val value = spring.valueFromNanos(50_000_000L, start, end, velocity).values
        assertEquals(1 + (-1 + b * t) * exp(-w * t), value[0].toDouble(), 1e-4)
        assertEquals(10f, value[1], 0f)
        assertEquals((b - w * (-1 + b * t)) * exp(-w * t), spring.velocityFromNanos(50_000_000L, start, end, velocity).values[0].toDouble(), 1e-3)

        val settle = spring.durationNanos(start, end, velocity)
        assertEquals(1f, spring.valueFromNanos(settle, start, end, velocity).values[0], 0.02f)
        assertTrue(abs(spring.valueFromNanos(settle / 2, start, end, velocity).values[0] - 1f) > 0.1f)
    }
}
