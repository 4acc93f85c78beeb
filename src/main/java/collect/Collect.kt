/*
 * Static Guava wrappers for Java callers: a presized ImmutableList builder, an immutable array
 * copy, and Lists.transform, which returns a lazy view applying the function on each read.
 */
package collect

import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists

object FrozenLists {
    @JvmStatic
    fun builderWithCapacity(capacity: Int): ImmutableList.Builder<Any> = ImmutableList.builderWithExpectedSize(capacity)

    @JvmStatic
    fun <T : Any> listOf(items: Array<T>): ImmutableList<T> = ImmutableList.copyOf(items)
}

object Transforms {
    @JvmStatic
    fun <F, T> transform(list: List<F>, function: Function<in F, out T>): List<T> = Lists.transform(list, function)
}
