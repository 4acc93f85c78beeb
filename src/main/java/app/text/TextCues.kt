package app.text

/** The text cues shown now. */
class TextCues(@JvmField val cues: List<CharSequence>)
