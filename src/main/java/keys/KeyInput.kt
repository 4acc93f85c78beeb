package keys

import android.view.KeyEvent

/** A key event as the text field gets it: the platform event. */
class KeyInput(@JvmField val nativeEvent: KeyEvent)

/** A key event's type as Compose numbers it: 2 key down, 1 key up, 0 unknown. */
object KeyEvents {
    @JvmStatic
    fun type(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
