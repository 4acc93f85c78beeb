package expo.modules.ui.textfield

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/**
 * Event a text field sends when an IME action runs: the action's name ("done", "go", "next",
 * "previous", "search" or "send") and the field's text at that moment as value.
 */
data class KeyboardActionEvent(
    @Field val action: String,
    @Field val value: String,
) : Record
