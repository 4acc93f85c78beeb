package expo.modules.ui.textfield

/**
 * Event a text field sends when an IME action runs: the action's name ("done", "go", "next",
 * "previous", "search" or "send") and the field's text at that moment as value.
 */
data class KeyboardActionEvent(
    val action: String,
    val value: String,
)
