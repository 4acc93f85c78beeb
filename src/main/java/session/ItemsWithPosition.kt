package session

/** Media items with the index and position to start at. */
class ItemsWithPosition(@JvmField val items: List<Any?>, @JvmField val startIndex: Int, @JvmField val startPositionMs: Long)
