/*
 * Wraps Compose's infix provides in a static call that takes the value before the local.
 */
package f2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

/** Compose's `local provides value`. */
object CompositionLocalProvides {
    @JvmStatic
    fun <T> c(value: T, local: ProvidableCompositionLocal<T>): ProvidedValue<T> = local provides value
}
