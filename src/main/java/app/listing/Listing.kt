package app.listing

import app.keys.KeyIndexMap

/** A lazy list's state: its scroll position. */
class ListState(@JvmField val position: ListPosition)

/** The list's first visible index and the range of indices near it. */
class ListPosition(@JvmField val nearestRange: androidx.compose.runtime.State<IntRange>)

/** The items of a lazy list (LazyListIntervalContent): their count and keys. */
class ItemContent(@JvmField val count: Int, @JvmField val key: (Int) -> Any?)

/** The scope the items compose in. */
class ItemScope

/** What a lazy list shows (foundation's LazyListItemProviderImpl, written plainly). */
class ListItemProvider(@JvmField val state: ListState, @JvmField val content: ItemContent, @JvmField val scope: ItemScope, @JvmField val keyIndexMap: KeyIndexMap)
