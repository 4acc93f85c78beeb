package app.common

/** A named list of items, such as a click's destination and its tracking URLs. */
abstract class CoreUtils {
    open fun getName2(): String? = null

    open fun getItems(): List<Any?>? = null

    companion object {
        /** a + b, refusing an overflow (ArithmeticException). */
        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long = Math.addExact(a, b)

        /** a * b, refusing an overflow (ArithmeticException). */
        @JvmStatic
        fun checkedMultiply(a: Long, b: Long): Long = Math.multiplyExact(a, b)

        /** Expo UI's TextField (textfield.bridge.BasicTextFieldBridge draws it). */
        @JvmStatic
        fun TextFieldContent(
            scope: content.ContentScope,
            props: expo.modules.ui.textfield.TextFieldProps,
            valueState: androidx.compose.runtime.MutableState<*>,
            styleState: androidx.compose.runtime.MutableState<Any?>,
            hintState: androidx.compose.runtime.MutableState<*>,
            labelState: androidx.compose.runtime.MutableState<*>,
            supportingState: androidx.compose.runtime.MutableState<*>,
            onValueChange: (Any?) -> Unit,
            onFocusChange: (Any?) -> Unit,
            onSubmit: (Any?) -> Unit,
            onSelectionChange: (Any?) -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) = textfield.bridge.BasicTextFieldBridge.TextFieldContent(
            scope, props, valueState, styleState, hintState, labelState, supportingState,
            onValueChange, onFocusChange, onSubmit, onSelectionChange, composer, changed,
        )
    }
}
