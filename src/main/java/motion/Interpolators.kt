/*
 * Holds one shared linear interpolator, a single instance for all callers.
 */
package motion

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/** Shared interpolators. */
object Interpolators {
    @JvmField
    val LINEAR: Interpolator = LinearInterpolator()
}
