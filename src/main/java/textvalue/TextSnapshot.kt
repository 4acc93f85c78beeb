package textvalue

import text.TextSpanRange

/** A text field's text at one moment, with its selection (packed) and composition. */
class TextSnapshot(
    @JvmField val text: CharSequence,
    @JvmField val selection: Long,
    @JvmField val composition: TextSpanRange?,
    @JvmField val highlight: Any?,
    @JvmField val outputTransformation: Any?,
    @JvmField val composingAnnotations: Any?,
    mask: Int,
) : CharSequence by text
