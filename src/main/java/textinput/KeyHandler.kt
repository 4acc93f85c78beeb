package textinput

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import editing.EditorValue
import editing.InsertCommand
import text.TextRanges

/**
 * A text field's key input (CallbackDispatcher 8): typed characters are inserted at the selection when
 * [editable]; other keys map to commands ([keyMapping]); each new value goes to [onValueChange].
 */
class KeyHandler(
    @JvmField var value: EditorValue,
    @JvmField val editable: Boolean,
    @JvmField val onValueChange: (EditorValue) -> Unit
) {
    /** The typed character of a key event. */
    class CharMapper {
        fun codePointOf(event: KeyEvent): Int? = event.unicodeChar.takeIf { it != 0 }
    }

    /** A command a key runs; [editing] ones change the text. */
    enum class KeyCommand(@JvmField val editing: Boolean) {
        LEFT_CHAR(false), RIGHT_CHAR(false), LINE_START(false), LINE_END(false), DELETE_PREV_CHAR(true), DELETE_NEXT_CHAR(true)
    }

    class KeyMapping {
        fun commandFor(event: KeyEvent): KeyCommand? = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> KeyCommand.LEFT_CHAR
            KeyEvent.KEYCODE_DPAD_RIGHT -> KeyCommand.RIGHT_CHAR
            KeyEvent.KEYCODE_MOVE_HOME -> KeyCommand.LINE_START
            KeyEvent.KEYCODE_MOVE_END -> KeyCommand.LINE_END
            KeyEvent.KEYCODE_DEL -> KeyCommand.DELETE_PREV_CHAR
            KeyEvent.KEYCODE_FORWARD_DEL -> KeyCommand.DELETE_NEXT_CHAR
            else -> null
        }
    }

    /** The field's text layout, when laid out. */
    class LayoutState {
        @JvmField
        var layout: Any? = null

        fun snapshot(): Any? = layout
    }

    /** The input method's session; [changed] once a command ran. */
    class InputSession {
        @JvmField
        var changed = false
    }

    @JvmField
    val pendingState: MutableState<Any?> = mutableStateOf(null)

    @JvmField
    val charMapper = CharMapper()

    @JvmField
    val keyMapping = KeyMapping()

    @JvmField
    val mapping: Any? = null

    @JvmField
    val state = LayoutState()

    @JvmField
    var inputSession: InputSession? = null

    /** Inserts each command's text in place of the selection, the cursor after it. */
    fun applyCommands(commands: List<*>) {
        for (command in commands) {
            val insert = command as InsertCommand
            val start = minOf((value.selection shr 32).toInt(), value.selection.toInt())
            val end = maxOf((value.selection shr 32).toInt(), value.selection.toInt())
            val cursor = start + insert.text.length
            value = EditorValue(value.text.substring(0, start) + insert.text + value.text.substring(end), TextRanges.create(cursor, cursor))
        }
        onValueChange(value)
    }
}
