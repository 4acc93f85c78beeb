package text

/** A text transform: upper case, lower case or each word capitalized. */
enum class TextCase { UPPERCASE, LOWERCASE, CAPITALIZE }
