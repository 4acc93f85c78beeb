package app.text

/** Tells whitespace characters (what trim removes). */
class WhitespaceChecker private constructor() {
    fun matches(c: Char): Boolean = Character.isWhitespace(c)

    companion object {
        @JvmField
        val INSTANCE = WhitespaceChecker()
    }
}
