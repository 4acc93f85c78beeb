package app.ui2

import android.view.View
import android.view.inputmethod.InputMethodManager

/** A text input session's input method: the editor view [b] and its input method manager. */
class EditorInputMethod(@JvmField val b: Any?) {
    fun E(): InputMethodManager = (b as View).context.getSystemService(InputMethodManager::class.java)!!
}
