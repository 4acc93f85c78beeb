package lazylist

import lazylayout.ScrollPosition

/** A lazy list's items as intervals of content. */
class ListIntervals(@JvmField val itemCount: Int)

/** A lazy list's scroll state. */
class ListScrollState(@JvmField val position: ScrollPosition)

/** A lazy list's items for the state, with the range kept near the visible ones. */
class ListItemSource(@JvmField val state: ListScrollState, @JvmField val intervals: ListIntervals, @JvmField val keys: dispatch.DataHolder)
