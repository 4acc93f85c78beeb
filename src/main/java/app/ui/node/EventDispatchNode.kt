package app.ui.node

import app.ui.focus.FocusSignal
import app.ui.input.InputSignal

/** A node events are handed to; each answer tells whether it took the event. */
interface EventDispatchNode {
    fun handleFocusEvent(signal: FocusSignal): Boolean

    fun handleDragEvent(signal: InputSignal): Boolean
}
