package focus

import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.focus.FocusDirection

/** Compose's focus directions to Android's, and the focus request into an embedded Android view. */
object FocusUtils {
    /** View.FOCUS_* for a Compose direction; null for Enter, Exit and the others. */
    @JvmStatic
    fun toAndroidDirection(direction: FocusDirection): Int? = when (direction) {
        FocusDirection.Up -> View.FOCUS_UP
        FocusDirection.Down -> View.FOCUS_DOWN
        FocusDirection.Left -> View.FOCUS_LEFT
        FocusDirection.Right -> View.FOCUS_RIGHT
        FocusDirection.Next -> View.FOCUS_FORWARD
        FocusDirection.Previous -> View.FOCUS_BACKWARD
        else -> null
    }

    /** Asks [view] (or the next focusable view in it from [rect]) to take focus; true when it did. */
    @JvmStatic
    fun requestFocus(view: View, direction: Int?, rect: Rect?): Boolean = when {
        direction == null -> view.requestFocus()
        view !is ViewGroup -> view.requestFocus(direction, rect)
        view.isFocused -> true
        view.isFocusable && !view.hasFocus() -> view.requestFocus(direction, rect)
        rect != null -> FocusFinder.getInstance().findNextFocusFromRect(view, rect, direction)
            ?.requestFocus(direction, rect) ?: view.requestFocus(direction, rect)
        else -> {
            val focused = if (view.hasFocus()) view.findFocus() else null
            FocusFinder.getInstance().findNextFocus(view, focused, direction)?.requestFocus(direction)
                ?: view.requestFocus(direction)
        }
    }
}
