package lazygrid

import lazylayout.ScrollPosition

/** A lazy grid's items as intervals of content. */
class GridIntervals(@JvmField val itemCount: Int)

/** A lazy grid's scroll state. */
class GridScrollState(@JvmField val position: ScrollPosition)

/** A lazy grid's items for the state, with the range kept near the visible ones. */
class GridItemSource(@JvmField val state: GridScrollState, @JvmField val intervals: GridIntervals, @JvmField val keys: dispatch.DataHolder)
