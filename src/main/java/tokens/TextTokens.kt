package tokens

/** The typography of a sectioned column's parts: title (top), text (middle) and action (bottom). */
@Suppress("EnumEntryName")
enum class TextTokens { topText, middleText, bottomText }
