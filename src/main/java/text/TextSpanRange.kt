package text

/** A text range packed in a Long: start in the high 32 bits, end in the low. */
class TextSpanRange(@JvmField val packed: Long)
