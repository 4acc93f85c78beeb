package app.keys

import app.listing.ItemContent

/** The indices of the item keys in [range] (foundation's NearestRangeKeyIndexMap). */
class KeyIndexMap(range: IntRange, content: ItemContent) {
    private val indices = HashMap<Any?, Int>()

    init {
        for (index in range.first..minOf(range.last, content.count - 1)) indices[content.key(index)] = index
    }

    fun indexOf(key: Any?): Int = indices[key] ?: -1
}
