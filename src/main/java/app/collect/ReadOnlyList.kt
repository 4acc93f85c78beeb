/*
 * Gives a Guava ImmutableList builder under the alias that callers use.
 */
package app.collect

import com.google.common.collect.ImmutableList

/** A read-only list (Guava's ImmutableList). */
typealias ArrayReadOnlyList = ImmutableList<Any>

object ReadOnlyList {
    @JvmStatic
    fun builder(): ImmutableList.Builder<Any> = ImmutableList.builder()
}
