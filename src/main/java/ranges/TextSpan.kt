package ranges

/** A text range packed in a long: start in the high 32 bits, end in the low 32 bits. */
class TextSpan(@JvmField val range: Long) {
    companion object {
        @JvmStatic
        fun matches(range: Long, span: TextSpan?): Boolean = span != null && span.range == range

        @JvmStatic
        fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
    }
}
