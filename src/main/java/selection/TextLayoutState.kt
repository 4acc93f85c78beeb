package selection

/** A text field's layout state; layoutResult() is null until the text is laid out. */
class TextLayoutState(@JvmField var layoutResult: Any?) {
    fun layoutResult(): Any? = layoutResult
}
