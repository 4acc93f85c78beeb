package N

/** A lazy list's state (shrunk name): [f] gives its current layout, a [LazyListLayout]. */
class LazyListState(@JvmField val f: ValueSource)

/** Gives its current value (shrunk name). */
fun interface ValueSource {
    fun getValue(): Any?
}

/** A lazy list's layout (shrunk name): [i] the density it was measured at. */
class LazyListLayout(@JvmField val i: Any?)

/** The scroll scope a lazy list's scroll runs in (shrunk name): the list [state] scrolled in [scope]. */
class ListScrollScope(@JvmField val scope: H.T0_2, @JvmField val state: LazyListState)

/** Opens the scroll scope of [state] in [scope] (shrunk name). */
fun u(scope: H.T0_2, state: LazyListState, flags: Int): ListScrollScope = ListScrollScope(scope, state)
