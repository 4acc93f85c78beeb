package focus

/** Something that can take focus. */
class FocusTarget {
    @JvmField
    var focusRequested: Boolean = false

    /** Set when the target's focus state must be worked out again. */
    @JvmField
    var invalidated: Boolean = false

    fun invalidate() {
        invalidated = true
    }

    companion object {
        @JvmStatic
        fun request(target: FocusTarget) {
            target.focusRequested = true
        }
    }
}
