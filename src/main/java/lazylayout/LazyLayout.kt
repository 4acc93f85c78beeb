package lazylayout

/** A state holding a range or other value. */
class RangeState<T>(@JvmField var value: T)

/** Where a lazy layout's first visible items are: the range of items near them. */
class ScrollPosition(@JvmField val nearestRange: RangeState<IntRange>)

/** Saves and restores the items' state: the [registry], the values restored and the [holder]. */
class SavedStateScope(@JvmField val registry: saving.SaveRegistry, @JvmField val restored: Map<Any?, Any?>, @JvmField val holder: saving.SaveStateHolder)
