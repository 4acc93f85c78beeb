package expo.modules.ui.textfield

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** A text field's selection sent to JS: where it starts and ends. */
class TextFieldSelectionPayload(@Field val start: Int, @Field val end: Int) : Record
