package runtime

/** A value standing for another in a slot table. */
interface NodeWrapper {
    fun wrapped(): Any?
}

/** A state whose [value] is read where it is observed. */
class ObservedState<T>(@JvmField var value: T)
