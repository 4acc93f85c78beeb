package text

/** Makes packed text ranges. */
typealias TextRangeFactory = TextRanges
