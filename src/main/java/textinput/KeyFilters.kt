package textinput

import android.view.KeyEvent

object KeyFilters {
    /** A key down that types a printable character. */
    @JvmStatic
    fun isTyped(event: KeyEvent): Boolean {
        val char = event.unicodeChar
        return event.action == KeyEvent.ACTION_DOWN && char != 0 && !Character.isISOControl(char)
    }
}
