package expo.modules.ui.textfield

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** A text field's new text sent to JS, with its selection. */
class TextFieldValuePayload(@Field val value: String, @Field val selection: TextFieldSelectionPayload) : Record
