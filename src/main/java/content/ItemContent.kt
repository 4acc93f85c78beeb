package content

import lazy.ItemProvider

/** The content of the lazy layout's item at [index], from its provider. */
class ItemContent(@JvmField val index: Int, @JvmField val provider: ItemProvider)
