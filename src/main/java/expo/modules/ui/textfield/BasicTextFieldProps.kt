/*
 * Holds the props JS sets on a BasicTextField as record fields. The value and the selection are
 * ObservableState objects, which the view reads and writes in place.
 */
package expo.modules.ui.textfield

import android.graphics.Color
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback

/** The props of Expo UI's BasicTextField: TextField's text, state and keyboard props, without its decoration. */
class BasicTextFieldProps : Record {
    @Field var value: ObservableState = ObservableState("")
    /**
     * Defaults to an empty selection at offset 0, a caret before the first character, which
     * matches the empty default text.
     */
    @Field var selection: ObservableState = ObservableState(mapOf("start" to 0, "end" to 0))
    @Field var maxLength: Int? = null
    @Field var autoFocus: Boolean = false
    @Field var enabled: Boolean = true
    @Field var readOnly: Boolean = false
    @Field var singleLine: Boolean = false
    @Field var maxLines: Int? = null
    @Field var minLines: Int? = null
    @Field var textStyle: TextFieldTextStyleRecord? = null
    @Field var visualTransformation: String? = null
    @Field var keyboardOptions: TextFieldKeyboardOptionsRecord? = null
    @Field var cursorColor: Color? = null
    @Field var onValueChangeSync: WorkletCallback? = null
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
