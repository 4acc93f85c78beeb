package runtime

/** When a state's new value counts as a change. */
fun interface MutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}
