package selection

/** Reports an EditText's selection and its edges on change; the last report is kept. */
open class SelectionTracker(
    /** The EditText watched. */
    @JvmField val editText: Any?,
    /** Called with start, end and the selection's left, top, right, bottom in dp. */
    @JvmField val onChange: Any?
) {
    @JvmField
    var lastStart: Int = -1

    @JvmField
    var lastEnd: Int = -1

    @JvmField
    var lastHeight: Int = -1
}
