/*
 * Registers the control views on a module builder. It first touches each props and event
 * descriptor, then declares one ExpoUIView per control with its props factory, its event names and
 * a content lambda. Button and toggle-button kinds are registered in loops, where the list index
 * becomes the kind passed to the shared content. Callbacks are built with remember(scope), so
 * recompositions reuse the same dispatcher for a given scope. The text fields share one event
 * array and one TextField helper; the other views delegate to PropsContentFunction,
 * SelectionControls and similar renderers.
 */
package expo.modules.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.common.ActionHandler
import app.ui.props.AssistChipPropsDescriptor
import app.ui.props.CheckboxPropsAccessor
import app.ui.props.CheckedChangeEventAccessor
import app.ui.props.ChipPressedEventInfo
import app.ui.props.FilterChipPropsAccessor
import app.ui.props.InputChipPropsAccessor
import app.ui.props.MultiChoiceRowPropsBridge
import app.ui.props.PropsContentFunction
import app.ui.props.RadioButtonPropsAccessor
import app.ui.props.SegmentedButtonContent
import app.ui.props.SegmentedButtonPropsAccessor
import app.ui.props.SegmentedRowPropsBridge
import app.ui.props.SuggestionChipPropsAccessor
import app.ui.props.ToggleButtonContent
import app.ui.props.ToggleButtonPropsAccessor
import app.ui.props.ToggleButtonValueChangeEventDescriptor
import app.ui.props.TriStateCheckboxPropsDescriptor
import app.ui.props.SliderValueChangedEventDescriptor
import app.ui.props.VerticalSliderPropsAccessor
import app.ui.props.VerticalSliderUtils
import app.ui.props.ContentScopeAction
import app.ui.props.SwitchCallbackLambda
import app.ui.props.SwitchPropsBridge
import app.ui.props.SyncSwitchContent
import app.ui.props.SyncSwitchPropsDescriptor
import app.ui.props.TextFieldContent
import app.ui.props.TextPropsAccessor
import app.ui.props.renderBadge
import content.ContentScope
import content.slotContent
import controls.SelectionControls
import expo.modules.kotlin.modules.ModuleDefinitionBuilder
import expo.modules.ui.button.ButtonProps
import expo.modules.ui.button.FloatingActionButtonProps
import expo.modules.ui.menu.ExposedDropdownMenuBoxProps
import expo.modules.ui.menu.ExposedDropdownMenuProps
import segmented.SegmentedButtonUtils
import expo.modules.ui.textfield.BasicTextFieldProps
import expo.modules.ui.textfield.TextFieldProps
import textfield.bridge.BasicTextFieldBridge
import textfield.bridge.TextFieldPropsBinding
import text.TextUtils
import ui.button.ButtonContent
import ui.button.ButtonEventsHolder
import ui.button.ButtonPropsAccessor
import ui.button.FloatingActionButtonPropsAccessor

/** Expo UI's controls: buttons, switches, checkboxes, chips, text and text fields, with the events each sends. */
fun ModuleDefinitionBuilder.ControlViews() {
    // The props and event records' descriptors, so the host converts them from and to JS.
    ButtonPropsAccessor.buttonPropsMetadata
    ButtonEventsHolder.eventsClass
    SwitchPropsBridge.descriptor
    SyncSwitchPropsDescriptor.descriptor
    AssistChipPropsDescriptor.descriptor
    TextFieldPropsBinding.descriptor
    TextPropsAccessor.textPropsDescriptor
    CheckedChangeEventAccessor.descriptor
    CheckboxPropsAccessor.descriptor
    TriStateCheckboxPropsDescriptor.descriptor
    FilterChipPropsAccessor.descriptor
    InputChipPropsAccessor.descriptor
    SuggestionChipPropsAccessor.suggestionChipPropsInfo
    ChipPressedEventInfo.descriptor
    ToggleButtonPropsAccessor.propsDescriptor
    ToggleButtonValueChangeEventDescriptor.descriptor
    RadioButtonPropsAccessor.propsDescriptor
    FloatingActionButtonPropsAccessor.fabPropsMetadata
    SegmentedButtonPropsAccessor.descriptor
    SegmentedRowPropsBridge.descriptor
    MultiChoiceRowPropsBridge.descriptor
    VerticalSliderPropsAccessor.descriptor
    SliderValueChangedEventDescriptor.descriptor

    // ButtonContent's kinds: five text buttons, then four icon buttons; SwitchCallbackLambda 3 to 11 send their presses.
    listOf(
        "ButtonView", "OutlinedButtonView", "FilledTonalButtonView", "TextButtonView", "ElevatedButtonView",
        "IconButtonView", "FilledIconButtonView", "FilledTonalIconButtonView", "OutlinedIconButtonView",
    ).forEachIndexed { kind, name ->
        ExpoUIView(name, { ButtonProps() }, "onButtonPressed") { scope, props ->
            val onClick = remember(scope) { SwitchCallbackLambda(scope, ActionHandler("onButtonPressed"), 3 + kind) }
            // kind runs from 0 to 8 in list order, so ButtonView is 0 and OutlinedIconButtonView
            // is 8, and the callback number 3 + kind runs from 3 to 11. Reordering the list
            // changes the kind that both ButtonContent and SwitchCallbackLambda receive.
            content(ButtonContent(scope, props, onClick, 0, kind))
        }
    }
    // ToggleButtonContent's kinds; the checked value goes to JS as ToggleButtonValueChangeEvent (the work of
    // app/media/EventAdapter's kinds 8 to 11, done here while that merged file is out of the build).
    listOf("IconToggleButtonView", "FilledIconToggleButtonView", "FilledTonalIconToggleButtonView", "OutlinedIconToggleButtonView").forEachIndexed { kind, name ->
        ExpoUIView(name, { ToggleButtonProps() }, "onCheckedChange") { scope, props ->
            val send = remember(scope) { SwitchCallbackLambda(scope, ActionHandler("onCheckedChange"), 28) }
            // All four toggle kinds share callback 28. The Boolean from ToggleButtonContent is
            // wrapped in ToggleButtonValueChangeEvent before sending, so checking the button sends
            // a record holding true.
            content(ToggleButtonContent(scope, props, { checked: Boolean -> send(ToggleButtonValueChangeEvent(checked)) }, 0, kind))
        }
    }
    // PropsContentFunction's kinds: RadioButton, FloatingActionButton, ExposedDropdownMenuBox and its menu.
    ExpoUIView("RadioButtonView", { RadioButtonProps() }, "onClick") { scope, props -> propsContent(scope, props, "onClick", 0) }
    ExpoUIView("FloatingActionButtonView", { FloatingActionButtonProps() }, "onClick") { scope, props -> propsContent(scope, props, "onClick", 1) }
    ExpoUIView("ExposedDropdownMenuBoxView", { ExposedDropdownMenuBoxProps() }, "onExpandedChange") { scope, props -> propsContent(scope, props, "onExpandedChange", 2) }
    // Each of these views declares the same string as its event and passes it to propsContent,
    // which builds the ActionHandler from it; the last argument selects the kind, 0 to 3.
    ExpoUIView("ExposedDropdownMenuView", { ExposedDropdownMenuProps() }, "onDismissRequest") { scope, props -> propsContent(scope, props, "onDismissRequest", 3) }
    // The two segmented rows declare no events and hand their props straight to
    // SegmentedButtonUtils.
    ExpoUIView("SingleChoiceSegmentedButtonRowView", { SingleChoiceSegmentedButtonRowProps() }) { scope, props -> SegmentedButtonUtils.SingleChoiceSegmentedButtonRowContent(scope, props) }
    ExpoUIView("MultiChoiceSegmentedButtonRowView", { MultiChoiceSegmentedButtonRowProps() }) { scope, props -> SegmentedButtonUtils.MultiChoiceSegmentedButtonRowContent(scope, props) }
    // A multi-choice button's value goes to JS as GenericEventPayload1 (app/media/EventAdapter's kind 6, done here).
    ExpoUIView("SegmentedButtonView", { SegmentedButtonProps() }, "onClick", "onCheckedChange") { scope, props ->
        val onClick = remember(scope) { ContentScopeAction(scope, ActionHandler("onClick"), 1) }
        // The click goes through ContentScopeAction number 1, while the checked state goes through
        // SwitchCallbackLambda number 0.
        val send = remember(scope) { SwitchCallbackLambda(scope, ActionHandler("onCheckedChange"), 0) }
        // The checked Boolean is wrapped in GenericEventPayload1 before sending, and 0, 0 are
        // passed as the last two arguments.
        content(SegmentedButtonContent(scope, props, onClick, { checked: Boolean -> send(GenericEventPayload1(checked)) }, 0, 0))
    }
    // The switch and the checkbox use SwitchCallbackLambda numbers 1 and 2; the tri-state checkbox
    // below takes a plain click through ContentScopeAction 0.
    ExpoUIView("SwitchView", { SwitchProps() }, "onCheckedChange") { scope, props ->
        SelectionControls.SwitchContent(scope, props, remember(scope) { SwitchCallbackLambda(scope, ActionHandler("onCheckedChange"), 1) })
    }
    ExpoUIView("CheckboxView", { CheckboxProps() }, "onCheckedChange") { scope, props ->
        SelectionControls.CheckboxContent(scope, props, remember(scope) { SwitchCallbackLambda(scope, ActionHandler("onCheckedChange"), 2) })
    }
    ExpoUIView("TriStateCheckboxView", { TriStateCheckboxProps() }, "onClick") { scope, props ->
        SelectionControls.TriStateCheckboxContent(scope, props, remember(scope) { ContentScopeAction(scope, ActionHandler("onClick"), 0) })
    }
    // SyncSwitchView declares no events and receives no callback.
    ExpoUIView("SyncSwitchView", { SyncSwitchProps() }) { scope, props -> content(SyncSwitchContent(scope, props, 0, 0)) }
    // The four chips use the consecutive callback numbers 24 to 27, and all of them are sent as
    // onClick.
    ExpoUIView("AssistChipView", { AssistChipProps() }, "onClick") { scope, props ->
        SelectionControls.AssistChipContent(scope, props, remember(scope) { SwitchCallbackLambda(scope, ActionHandler("onClick"), 24) })
    }
    ExpoUIView("FilterChipView", { FilterChipProps() }, "onClick") { scope, props ->
        SelectionControls.FilterChipContent(scope, props, remember(scope) { SwitchCallbackLambda(scope, ActionHandler("onClick"), 25) })
    }
    ExpoUIView("InputChipView", { InputChipProps() }, "onClick") { scope, props ->
        SelectionControls.InputChipContent(scope, props, remember(scope) { SwitchCallbackLambda(scope, ActionHandler("onClick"), 26) })
    }
    ExpoUIView("SuggestionChipView", { SuggestionChipProps() }, "onClick") { scope, props ->
        SelectionControls.SuggestionChipContent(scope, props, remember(scope) { SwitchCallbackLambda(scope, ActionHandler("onClick"), 27) })
    }
    // onValueChanged is declared for the view, but no callback is built here; VerticalSliderUtils
    // receives only the scope and the props.
    ExpoUIView("VerticalSliderView", { VerticalSliderProps() }, "onValueChanged") { scope, props -> VerticalSliderUtils.VerticalSliderContent(scope, props) }
    ExpoUIView("TextView", { TextProps() }) { scope, props -> TextUtils.TextContent(scope, props) }
    ExpoUIView("BadgeView", { BadgeProps() }) { scope, props -> scope.renderBadge(props) }
    // TextFieldContent's variants: 0 TextField, 1 BasicTextField.
    ExpoUIView("TextFieldView", { TextFieldProps() }, *TEXT_FIELD_EVENTS) { scope, props ->
        TextField(scope, props, props.value.c.value, props.selection.c.value, 0)
    }
    // Both text field views pass the current value and selection read from their own record, and
    // the final 0 or 1 selects TextFieldContent's variant.
    ExpoUIView("BasicTextFieldView", { BasicTextFieldProps() }, *TEXT_FIELD_EVENTS) { scope, props ->
        TextField(scope, props, props.value.c.value, props.selection.c.value, 1)
    }
}

/**
 * The order matters: TextField passes handlers[0] to handlers[3] from this array in order, so
 * onValueChange is the first handler TextFieldContent gets and onSelectionChange the last.
 */
private val TEXT_FIELD_EVENTS = arrayOf("onValueChange", "onFocusChange", "onSubmit", "onSelectionChange")

/** A text field: its value state and the label, placeholder and supporting text slots, handed to TextFieldContent. */
@Composable
private fun TextField(scope: ContentScope, props: Any, text: Any?, selection: Any?, variant: Int) {
    // The value state is built from the text and selection that the caller read from the props
    // record.
    val value = BasicTextFieldBridge.rememberValueState(text, selection)
    // Remembered without keys, so the four handlers are built once per TextField call site and
    // kept across recompositions.
    val handlers = remember { TEXT_FIELD_EVENTS.map(::ActionHandler) }
    // The extra null state is remembered. The three slot states, however, are created anew with
    // mutableStateOf on every composition, each holding the scope's current content for that slot.
    val body = TextFieldContent(
        handlers[0], handlers[1], handlers[2], handlers[3], value, remember { mutableStateOf(null) },
        mutableStateOf(scope.slotContent("placeholder")), mutableStateOf(scope.slotContent("label")),
        mutableStateOf(scope.slotContent("supportingText")), variant,
    )
    // TextFieldContent is called through an unchecked cast to a composable that takes the scope
    // and the props, which is why props is typed as Any here.
    @Suppress("UNCHECKED_CAST")
    (body as @Composable (ContentScope, Any) -> Unit)(scope, props)
}

/** PropsContentFunction of [kind], sending [event]. */
@Composable
private fun propsContent(scope: ContentScope, props: Any, event: String, kind: Int) {
    // Remembered without keys, so the ActionHandler and kind fixed on first composition stay for
    // the life of this call site; each view passes a constant event and kind.
    val body = remember { PropsContentFunction(ActionHandler(event), kind) }
    @Suppress("UNCHECKED_CAST")
    (body as @Composable (ContentScope, Any) -> Unit)(scope, props)
}

/** A shrunk content lambda (composer, changed) composed here. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun content(lambda: Function2<*, *, *>) = (lambda as @Composable () -> Unit)()
