package f0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A text input session (shrunk name): its editor view's input method [c]. */
class TextInputSession(@JvmField val c: app.ui2.EditorInputMethod)

/** A state holder (shrunk name) whose flag [J] the collector clears. */
class i0_2 {
    @JvmField val J: MutableState<Boolean> = mutableStateOf(true)
}
