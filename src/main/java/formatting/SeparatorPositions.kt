package formatting

/** Where a formatted text inserts its two separators, and its last index. */
class SeparatorPositions(@JvmField val firstBreak: Int, @JvmField val secondBreak: Int, @JvmField val lastIndex: Int)
