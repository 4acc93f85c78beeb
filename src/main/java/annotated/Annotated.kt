package annotated

/** A text with its annotated ranges. */
class AnnotatedText(@JvmField val text: String, @JvmField val ranges: List<AnnotatedRange> = emptyList())

/** One annotation of a text, from [start] to [end]. */
class AnnotatedRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int)

/** A link in a text. */
abstract class TextLink

/** A link that opens [url]. */
class UrlLink(@JvmField val url: String) : TextLink()
