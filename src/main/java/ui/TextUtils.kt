package ui

/** Code point steps in text. */
object TextUtils {
    /** Finds the boundary before an offset. */
    fun interface CodePointSearcher {
        fun previousOffset(offset: Int, text: CharSequence): Int
    }

    /** The emoji-aware searcher; there is none here, so callers step by code points. */
    @JvmStatic
    fun codePointSearcher(): CodePointSearcher? = null

    /** The offset one code point after [offset], or -1 at the end of [text]. */
    @JvmStatic
    fun nextCodePointOffset(offset: Int, text: CharSequence): Int =
        if (offset >= text.length) -1 else Character.offsetByCodePoints(text, offset, 1)
}
