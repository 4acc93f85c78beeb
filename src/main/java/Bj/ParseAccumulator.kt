package Bj

/** Firestore's parse accumulator: [b] the data source (1 set, 2 merge, 3 update, 4 argument, 5 argument allowing arrays), [c] the field mask's paths, [d] the field transforms. */
class ParseAccumulator(@JvmField val b: Int) {
    @JvmField
    val c: Any = HashSet<Any?>()

    @JvmField
    val d: Any = ArrayList<Any?>()
}
