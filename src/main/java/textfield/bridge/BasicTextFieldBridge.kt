/*
 * Renders JS-driven text fields in Compose. Each content function casts the shared value state,
 * starts Follow to copy JS text into it, and builds a TextFieldSyncHandler that it passes as the
 * field's onValueChange. Private helpers map JS records and strings to Compose values, with
 * fallbacks, for style, keyboard options, IME actions, focus and visual transformation.
 * TextFieldContent chooses the outlined or filled Material3 field inside the selection colors, and
 * BasicTextFieldContent draws the foundation field with a placeholder slot. The value state must
 * hold a TextFieldValue, because every read casts it to one.
 */
package textfield.bridge

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.props.ModifierRegistry
import com.bumptech.glide.e_2
import content.ContentScope
import content.compose
import content.slotContent
import expo.modules.ui.GenericEventPayload1
import expo.modules.ui.textfield.BasicTextFieldProps
import expo.modules.ui.textfield.TextFieldKeyboardOptionsRecord
import expo.modules.ui.textfield.TextFieldProps
import expo.modules.ui.textfield.TextFieldSelectionColorsRecord
import expo.modules.ui.textfield.TextFieldTextStyleRecord
import expo.modules.ui.textfield.TextFieldVariant
import expo.modules.ui.textfield.TextFieldColorsRecord
import text.TextUtils

/**
 * Expo UI's text fields: TextField (filled or outlined, Material3) and BasicTextField (foundation).
 * The text and selection JS shares (ObservableState) and the field's own value state are kept in step
 * by TextFieldSyncHandler, which also cuts the text to maxLength; onValueChange, onSelectionChange,
 * onFocusChange and onSubmit (the IME action) go to JS through the callbacks TextFieldContent remembers.
 */
object BasicTextFieldBridge {
    /** The field's value state: its text and selection, seeded from the states JS shares. */
    @Composable
    fun rememberValueState(text: Any?, selection: Any?): MutableState<Any?> = remember {
        // remember has no keys, so the seed is computed only on first composition; later JS text
        // arrives through Follow. Text that is not a String starts the field empty.
        val value = text as? String ?: ""
        val range = selection as? Map<*, *>
        // A missing or non-numeric bound puts the caret at the end, and each bound is clamped to
        // the text. For example, text "abc" with start 7 and no end gives TextRange(3, 3). The
        // order of start and end is kept as given, so a reversed pair stays reversed.
        val start = ((range?.get("start") as? Number)?.toInt() ?: value.length).coerceIn(0, value.length)
        val end = ((range?.get("end") as? Number)?.toInt() ?: value.length).coerceIn(0, value.length)
        mutableStateOf(TextFieldValue(value, TextRange(start, end)))
    }

    /**
     * Draws the foundation field. The value state supplies the shown text and the handler receives
     * each edit. The placeholder slot is drawn under the inner field only while the text is empty.
     * maxLines defaults to 1 for a single-line field and to unlimited otherwise. Arguments are
     * positional in BasicTextField's order, and the cursor is black when JS gives no cursorColor.
     */
    @JvmStatic
    fun BasicTextFieldContent(
        scope: ContentScope,
        props: BasicTextFieldProps,
        valueState: MutableState<*>,
        styleState: MutableState<Any?>,
        hintState: MutableState<*>,
        labelState: MutableState<*>,
        supportingState: MutableState<*>,
        onValueChange: (Any?) -> Unit,
        onFocusChange: (Any?) -> Unit,
        onSubmit: (Any?) -> Unit,
        onSelectionChange: (Any?) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = composer.compose {
        // The cast lets Follow, the handler and the keyboard actions all write the same state.
        @Suppress("UNCHECKED_CAST") val value = valueState as MutableState<Any?>
        // The effect is keyed on the JS text, so it reruns only when that text changes, not on
        // every recomposition.
        Follow(props.value.c.value, value)
        // A new handler is built on each composition, so it always sees the current maxLength,
        // selection and callbacks.
        val handler = TextFieldSyncHandler(props.maxLength, value, props.selection, onSelectionChange, props.value, onValueChange, props.onValueChangeSync)
        val style = textStyle(props.textStyle, styleState)
        BasicTextField(
            value.value as TextFieldValue,
            handler,
            modifier(scope, props.modifiers, props.autoFocus, onFocusChange),
            props.enabled,
            props.readOnly,
            style,
            keyboardOptions(props.keyboardOptions),
            keyboardActions(props.keyboardOptions, onSubmit, value),
            props.singleLine,
            props.maxLines ?: if (props.singleLine) 1 else Int.MAX_VALUE,
            props.minLines ?: 1,
            visualTransformation(props.visualTransformation),
            cursorBrush = SolidColor(e_2.x(props.cursorColor) ?: Color.Black),
            decorationBox = { inner ->
                if ((value.value as TextFieldValue).text.isEmpty()) scope.slotContent("placeholder")?.invoke()
                inner()
            },
        )
    }

    /** Expo UI's TextField, filled or outlined, as CoreUtils.TextFieldContent gives it. */
    @JvmStatic
    fun TextFieldContent(
        scope: ContentScope,
        props: TextFieldProps,
        valueState: MutableState<*>,
        styleState: MutableState<Any?>,
        hintState: MutableState<*>,
        labelState: MutableState<*>,
        supportingState: MutableState<*>,
        onValueChange: (Any?) -> Unit,
        onFocusChange: (Any?) -> Unit,
        onSubmit: (Any?) -> Unit,
        onSelectionChange: (Any?) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = composer.compose {
        // Same typed view of the value state as in BasicTextFieldContent, shared by Follow, the
        // handler and the keyboard actions.
        @Suppress("UNCHECKED_CAST") val value = valueState as MutableState<Any?>
        Follow(props.value.c.value, value)
        val handler = TextFieldSyncHandler(props.maxLength, value, props.selection, onSelectionChange, props.value, onValueChange, props.onValueChangeSync)
        // Label, placeholder and supporting text are composable lambdas held in states, and a null
        // one leaves that slot out of the field. The leading and trailing icon, prefix and suffix
        // slots come from the scope by name.
        @Suppress("UNCHECKED_CAST") val label = labelState.value as (@Composable () -> Unit)?
        @Suppress("UNCHECKED_CAST") val hint = hintState.value as (@Composable () -> Unit)?
        @Suppress("UNCHECKED_CAST") val supporting = supportingState.value as (@Composable () -> Unit)?
        val style = textStyle(props.textStyle, styleState)
        // The modifier is built once and shared by both variants, so autoFocus requests focus once
        // whichever variant is shown.
        val modifier = modifier(scope, props.modifiers, props.autoFocus, onFocusChange)
        // Selection colors given by JS replace the ambient ones only inside this field's subtree.
        val selection = props.textSelectionColors?.let { selectionColors(it) } ?: LocalTextSelectionColors.current
        CompositionLocalProvider(LocalTextSelectionColors provides selection) {
            // Any variant other than OUTLINED, including a missing one, gives the filled field.
            if (props.variant == TextFieldVariant.OUTLINED) {
                // Both branches pass the same arguments in the same order; only the shape and
                // default colors differ, each taken from its own defaults object.
                OutlinedTextField(
                    value.value as TextFieldValue, handler, modifier, props.enabled, props.readOnly, style, label, hint,
                    scope.slotContent("leadingIcon"), scope.slotContent("trailingIcon"), scope.slotContent("prefix"), scope.slotContent("suffix"), supporting,
                    props.isError, visualTransformation(props.visualTransformation), keyboardOptions(props.keyboardOptions),
                    keyboardActions(props.keyboardOptions, onSubmit, value), props.singleLine,
                    props.maxLines ?: if (props.singleLine) 1 else Int.MAX_VALUE, props.minLines ?: 1,
                    shape = OutlinedTextFieldDefaults.shape, colors = colors(props.colors, OutlinedTextFieldDefaults.colors()),
                )
            } else {
                // The filled variant: colors start from TextFieldDefaults and JS overrides are
                // applied through colors().
                TextField(
                    value.value as TextFieldValue, handler, modifier, props.enabled, props.readOnly, style, label, hint,
                    scope.slotContent("leadingIcon"), scope.slotContent("trailingIcon"), scope.slotContent("prefix"), scope.slotContent("suffix"), supporting,
                    props.isError, visualTransformation(props.visualTransformation), keyboardOptions(props.keyboardOptions),
                    keyboardActions(props.keyboardOptions, onSubmit, value), props.singleLine,
                    props.maxLines ?: if (props.singleLine) 1 else Int.MAX_VALUE, props.minLines ?: 1,
                    shape = TextFieldDefaults.shape, colors = colors(props.colors, TextFieldDefaults.colors()),
                )
            }
        }
    }

    /** JS wrote the shared text: the field shows it (the caret at its end). */
    @Composable
    private fun Follow(text: Any?, value: MutableState<Any?>) {
        // The new text is compared with the shown text, so an echo of the field's own edit does
        // not reset it. A different string replaces the text and moves the caret to its end,
        // dropping any selection. A value that is not a String leaves the field as it is.
        LaunchedEffect(text) {
            val shown = value.value as TextFieldValue
            if (text is String && text != shown.text) value.value = TextFieldValue(text, TextRange(text.length))
        }
    }

    /**
     * The FocusRequester is remembered, so the same requester stays attached across
     * recompositions. The autoFocus effect is keyed on Unit, so it requests focus once when the
     * field enters composition. Each focus change is sent to JS with its isFocused flag.
     */
    @Composable
    private fun modifier(scope: ContentScope, modifiers: List<Map<String, Any?>>, autoFocus: Boolean, onFocusChange: (Any?) -> Unit): Modifier {
        val focus = remember { FocusRequester() }
        if (autoFocus) LaunchedEffect(Unit) { focus.requestFocus() }
        return ModifierRegistry.applyModifiers(modifiers, null, scope.composableScope, scope)
            .focusRequester(focus)
            .onFocusChanged { onFocusChange(GenericEventPayload1(it.isFocused)) }
    }

    /**
     * The base is the TextStyle held in styleState if there is one, otherwise the ambient style.
     * Without a record the base is returned unchanged. Fields the record leaves unset are
     * Unspecified or null, so merge keeps the base's values for them.
     */
    @Composable
    private fun textStyle(record: TextFieldTextStyleRecord?, styleState: MutableState<Any?>): TextStyle {
        val base = styleState.value as? TextStyle ?: LocalTextStyle.current
        record ?: return base
        return base.merge(
            TextStyle(
                color = e_2.x(record.color) ?: Color.Unspecified,
                fontSize = record.fontSize?.sp ?: androidx.compose.ui.unit.TextUnit.Unspecified,
                fontWeight = record.fontWeight?.let(TextUtils::weight),
                fontFamily = record.fontFamily?.let(TextUtils::family),
                lineHeight = record.lineHeight?.sp ?: androidx.compose.ui.unit.TextUnit.Unspecified,
                letterSpacing = record.letterSpacing?.sp ?: androidx.compose.ui.unit.TextUnit.Unspecified,
                textAlign = record.textAlign?.let(TextUtils::align) ?: TextAlign.Unspecified,
            ),
        )
    }

    /**
     * Only "password" masks the text; any other name, or null, shows it as typed.
     */
    private fun visualTransformation(name: String?): VisualTransformation =
        if (name == "password") PasswordVisualTransformation() else VisualTransformation.None

    /**
     * A null record gives the library defaults. Unknown capitalization or keyboard type strings
     * fall back to None and Unspecified, and autoCorrectEnabled is passed through as JS gives it.
     */
    private fun keyboardOptions(record: TextFieldKeyboardOptionsRecord?): KeyboardOptions {
        record ?: return KeyboardOptions.Default
        return KeyboardOptions(
            capitalization = when (record.capitalization) {
                "characters" -> KeyboardCapitalization.Characters
                "words" -> KeyboardCapitalization.Words
                "sentences" -> KeyboardCapitalization.Sentences
                else -> KeyboardCapitalization.None
            },
            autoCorrectEnabled = record.autoCorrectEnabled,
            keyboardType = when (record.keyboardType) {
                "number" -> KeyboardType.Number
                "decimal" -> KeyboardType.Decimal
                "phone" -> KeyboardType.Phone
                "email" -> KeyboardType.Email
                "uri" -> KeyboardType.Uri
                "password" -> KeyboardType.Password
                else -> KeyboardType.Unspecified
            },
            imeAction = IME_ACTIONS[record.imeAction] ?: ImeAction.Default,
        )
    }

    /**
     * An imeAction name that is not a key here, or a null one, looks up nothing, and
     * ImeAction.Default is used instead.
     */
    private val IME_ACTIONS = linkedMapOf(
        "done" to ImeAction.Done, "go" to ImeAction.Go, "next" to ImeAction.Next,
        "previous" to ImeAction.Previous, "search" to ImeAction.Search, "send" to ImeAction.Send,
    )

    /** The IME action JS asked for reports the action and the text through onSubmit (KeyboardActionHandler). */
    private fun keyboardActions(record: TextFieldKeyboardOptionsRecord?, onSubmit: (Any?) -> Unit, value: MutableState<Any?>): KeyboardActions {
        // The text is read when the action fires, not at composition, so a submit reports what the
        // field holds at that moment.
        val text = { (value.value as TextFieldValue).text }
        // All six actions get a handler, each with its own code, from done as 0 through send as 5,
        // so onSubmit fires for whichever action the keyboard shows.
        fun handler(code: Int) = KeyboardActionHandler(onSubmit, text, code)
        return KeyboardActions(
            onDone = handler(0), onGo = handler(1), onNext = handler(2), onPrevious = handler(3), onSearch = handler(4), onSend = handler(5),
        )
    }

    /**
     * Each color JS leaves unset keeps the ambient selection color.
     */
    @Composable
    private fun selectionColors(record: TextFieldSelectionColorsRecord): TextSelectionColors =
        TextSelectionColors(e_2.x(record.handleColor) ?: LocalTextSelectionColors.current.handleColor, e_2.x(record.backgroundColor) ?: LocalTextSelectionColors.current.backgroundColor)

    /**
     * An absent color becomes Color.Unspecified.
     */
    private fun c(color: android.graphics.Color?): Color = e_2.x(color) ?: Color.Unspecified

    /**
     * Without a record, the library defaults are used as they are. With a record, every color
     * listed below is taken from it, and a color the record leaves unset becomes Color.Unspecified
     * instead of keeping its default.
     */
    private fun colors(k: TextFieldColorsRecord?, defaults: TextFieldColors): TextFieldColors {
        k ?: return defaults
        return defaults.copy(
            focusedTextColor = c(k?.focusedTextColor),
            unfocusedTextColor = c(k?.unfocusedTextColor),
            disabledTextColor = c(k?.disabledTextColor),
            errorTextColor = c(k?.errorTextColor),
            focusedContainerColor = c(k?.focusedContainerColor),
            unfocusedContainerColor = c(k?.unfocusedContainerColor),
            disabledContainerColor = c(k?.disabledContainerColor),
            errorContainerColor = c(k?.errorContainerColor),
            cursorColor = c(k?.cursorColor),
            errorCursorColor = c(k?.errorCursorColor),
            focusedIndicatorColor = c(k?.focusedIndicatorColor),
            unfocusedIndicatorColor = c(k?.unfocusedIndicatorColor),
            disabledIndicatorColor = c(k?.disabledIndicatorColor),
            errorIndicatorColor = c(k?.errorIndicatorColor),
            focusedLeadingIconColor = c(k?.focusedLeadingIconColor),
            unfocusedLeadingIconColor = c(k?.unfocusedLeadingIconColor),
            disabledLeadingIconColor = c(k?.disabledLeadingIconColor),
            errorLeadingIconColor = c(k?.errorLeadingIconColor),
            focusedTrailingIconColor = c(k?.focusedTrailingIconColor),
            unfocusedTrailingIconColor = c(k?.unfocusedTrailingIconColor),
            disabledTrailingIconColor = c(k?.disabledTrailingIconColor),
            errorTrailingIconColor = c(k?.errorTrailingIconColor),
            focusedLabelColor = c(k?.focusedLabelColor),
            unfocusedLabelColor = c(k?.unfocusedLabelColor),
            disabledLabelColor = c(k?.disabledLabelColor),
            errorLabelColor = c(k?.errorLabelColor),
            focusedPlaceholderColor = c(k?.focusedPlaceholderColor),
            unfocusedPlaceholderColor = c(k?.unfocusedPlaceholderColor),
            disabledPlaceholderColor = c(k?.disabledPlaceholderColor),
            errorPlaceholderColor = c(k?.errorPlaceholderColor),
            focusedSupportingTextColor = c(k?.focusedSupportingTextColor),
            unfocusedSupportingTextColor = c(k?.unfocusedSupportingTextColor),
            disabledSupportingTextColor = c(k?.disabledSupportingTextColor),
            errorSupportingTextColor = c(k?.errorSupportingTextColor),
            focusedPrefixColor = c(k?.focusedPrefixColor),
            unfocusedPrefixColor = c(k?.unfocusedPrefixColor),
            disabledPrefixColor = c(k?.disabledPrefixColor),
            errorPrefixColor = c(k?.errorPrefixColor),
            focusedSuffixColor = c(k?.focusedSuffixColor),
            unfocusedSuffixColor = c(k?.unfocusedSuffixColor),
            disabledSuffixColor = c(k?.disabledSuffixColor),
            errorSuffixColor = c(k?.errorSuffixColor),
        )
    }
}
