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
class ListScrollScope(@JvmField val scope: H.ScrollStepScope, @JvmField val state: LazyListState)

/** Opens the scroll scope of [state] in [scope] (shrunk name). */
fun u(scope: H.ScrollStepScope, state: LazyListState, flags: Int): ListScrollScope = ListScrollScope(scope, state)
