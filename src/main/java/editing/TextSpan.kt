package editing

/** A span around the cursor: [before] characters back and [after] characters forward. */
class TextSpan(@JvmField val before: Int, @JvmField val after: Int)
