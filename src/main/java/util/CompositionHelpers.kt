/*
 * Pairs a value with a CompositionLocal, value first, into the ProvidedValue that
 * CompositionLocalProvider takes.
 */
package util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

object CompositionHelpers {
    /** [local] provides [value]. */
    fun <T> provideValue(value: T, local: ProvidableCompositionLocal<T>): ProvidedValue<T> = local provides value
}
