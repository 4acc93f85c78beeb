package text

import annotated.AnnotatedText

/** A text with links and the transforms applied to its styles as links change state. */
class LinkTextState(@JvmField var text: AnnotatedText?, @JvmField val transforms: List<*> = emptyList<Any?>())

/** What a link transform works on: the text it may replace. */
class TextTransformScope(@JvmField var text: AnnotatedText?)
