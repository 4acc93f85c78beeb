package expo.modules.ui.textfield

import expo.modules.ui.ShapeRecord
import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback

/**
 * Record filled from JS through TextFieldPropsBinding (fields in its index order).
 */
data class TextFieldProps(
    var value: ObservableState = ObservableState(""),
    var selection: ObservableState = ObservableState(mapOf("start" to 0, "end" to 0)),
    var maxLength: Int? = null,
    var autoFocus: Boolean = false,
    var variant: TextFieldVariant = TextFieldVariant.FILLED,
    var enabled: Boolean = true,
    var readOnly: Boolean = false,
    var isError: Boolean = false,
    var singleLine: Boolean = false,
    var maxLines: Int? = null,
    var minLines: Int? = null,
    var textStyle: TextFieldTextStyleRecord? = null,
    var visualTransformation: String? = null,
    var keyboardOptions: TextFieldKeyboardOptionsRecord? = null,
    var shape: ShapeRecord? = null,
    var colors: TextFieldColorsRecord? = null,
    var textSelectionColors: TextFieldSelectionColorsRecord? = null,
    var onValueChangeSync: WorkletCallback? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
