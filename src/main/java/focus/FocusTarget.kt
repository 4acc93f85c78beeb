package focus

/** Something that can take focus. */
class FocusTarget {
    @JvmField
    var focusRequested: Boolean = false

    companion object {
        @JvmStatic
        fun request(target: FocusTarget) {
            target.focusRequested = true
        }
    }
}
