package ui.compose.bridge

import modifiers.ModifierNode

/** What a [CallbackModifierElement] hands its node's value to. */
fun interface Function2Callback {
    operator fun invoke(value: Any?): Any?
}

/** The node of [CallbackModifierElement]: hands its [value] to the callback once attached. */
internal class CallbackModifierNode(@JvmField var callback: Function2Callback) : ModifierNode() {
    @JvmField
    var value: Any? = null

    override fun onAttach() {
        callback(value)
    }
}
