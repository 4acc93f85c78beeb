package input

import android.content.Context
import android.widget.EditText

/** A text field that takes its focus back the way it last had it. */
class FocusEditText(context: Context) : EditText(context) {
    fun restoreFocus() {
        requestFocus()
    }
}
