package focus

import androidx.compose.ui.focus.FocusDirection

/** A focus move entering or leaving a focus group (Compose's FocusEnterExitScope): its direction, and whether it was cancelled. */
class FocusEvent(val direction: FocusDirection) {
    @JvmField var isCanceled: Boolean = false
}
