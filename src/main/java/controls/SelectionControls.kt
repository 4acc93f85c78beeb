/*
 * Maps each Expo UI selection props record onto its Material3 composable. Every control takes its
 * Modifier from the props' modifiers list, applied through ModifierRegistry, and its colors from
 * the props' color record k, each converted by c. The chips read their label and icons from the
 * view's slot children; when JS gives no label slot, the label is empty content.
 */
package controls

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import app.ui.props.ModifierRegistry
import com.bumptech.glide.e_2
import content.ContentScope
import content.slotContent
import expo.modules.ui.AssistChipProps
import expo.modules.ui.CheckboxProps
import expo.modules.ui.ChipBorder
import expo.modules.ui.ChipPressedEvent
import expo.modules.ui.FilterChipProps
import expo.modules.ui.InputChipProps
import expo.modules.ui.SuggestionChipProps
import expo.modules.ui.SwitchProps
import expo.modules.ui.ToggleableStateValue
import expo.modules.ui.TriStateCheckboxProps

/**
 * Expo UI's switch, checkboxes and chips, drawn with Material3 from their props records. A switch or
 * checkbox sends its new value through onCheckedChange, a chip its press through onClick; a chip's
 * label and icons are the children of its "label", "leadingIcon" and "trailingIcon" slots.
 */
object SelectionControls {
    /**
     * When e_2.x returns null, the result is Color.Unspecified instead of null, so every color
     * parameter below always gets a value.
     */
    private fun c(color: android.graphics.Color?): Color = e_2.x(color) ?: Color.Unspecified

    /**
     * The list is applied with the view's parent layout scope (composableScope) and this
     * ContentScope.
     */
    @Composable
    private fun modifier(scope: ContentScope, modifiers: List<Map<String, Any?>>) =
        ModifierRegistry.applyModifiers(modifiers, null, scope.composableScope, scope)

    /**
     * No border in props gives null, so each chip falls back to its own default border. A border
     * with an unset color is drawn Gray. For example, width 2 with no color gives a 2.dp gray
     * stroke.
     */
    private fun border(border: ChipBorder?) = border?.let { BorderStroke(it.width.dp, c(it.color).takeIf { color -> color != Color.Unspecified } ?: Color.Gray) }

    @Composable
    @JvmStatic
    fun SwitchContent(scope: ContentScope, props: SwitchProps, onCheckedChange: (Boolean) -> Unit) {
        // The sixteen colors go to copy by position, in four groups: checked, unchecked, disabled
        // checked, disabled unchecked. Each group is thumb, track, border, icon.
        val k = props.colors
        Switch(
            props.value,
            onCheckedChange,
            modifier(scope, props.modifiers),
            enabled = props.enabled,
            // SwitchDefaults.colors(...) would draw a color left out as transparent; copy keeps the theme's.
            colors = SwitchDefaults.colors().copy(
                c(k.checkedThumbColor), c(k.checkedTrackColor), c(k.checkedBorderColor), c(k.checkedIconColor),
                c(k.uncheckedThumbColor), c(k.uncheckedTrackColor), c(k.uncheckedBorderColor), c(k.uncheckedIconColor),
                c(k.disabledCheckedThumbColor), c(k.disabledCheckedTrackColor), c(k.disabledCheckedBorderColor), c(k.disabledCheckedIconColor),
                c(k.disabledUncheckedThumbColor), c(k.disabledUncheckedTrackColor), c(k.disabledUncheckedBorderColor), c(k.disabledUncheckedIconColor),
            ),
        )
    }

    @Composable
    @JvmStatic
    fun CheckboxContent(scope: ContentScope, props: CheckboxProps, onCheckedChange: (Boolean) -> Unit) {
        val k = props.colors
        Checkbox(
            props.value,
            onCheckedChange.takeIf { props.nativeClickable },
            modifier(scope, props.modifiers),
            props.enabled,
            CheckboxDefaults.colors(c(k.checkedColor), c(k.uncheckedColor), c(k.checkmarkColor), c(k.disabledCheckedColor), c(k.disabledUncheckedColor), c(k.disabledIndeterminateColor)),
        )
    }

    @Composable
    @JvmStatic
    fun TriStateCheckboxContent(scope: ContentScope, props: TriStateCheckboxProps, onClick: () -> Unit) {
        val k = props.colors
        TriStateCheckbox(
            when (props.state) {
                ToggleableStateValue.ON -> ToggleableState.On
                ToggleableStateValue.OFF -> ToggleableState.Off
                ToggleableStateValue.INDETERMINATE -> ToggleableState.Indeterminate
            },
            onClick.takeIf { props.nativeClickable },
            modifier(scope, props.modifiers),
            props.enabled,
            CheckboxDefaults.colors(c(k.checkedColor), c(k.uncheckedColor), c(k.checkmarkColor), c(k.disabledCheckedColor), c(k.disabledUncheckedColor), c(k.disabledIndeterminateColor)),
        )
    }

    @Composable
    @JvmStatic
    fun AssistChipContent(scope: ContentScope, props: AssistChipProps, onClick: (ChipPressedEvent) -> Unit) {
        val k = props.colors
        // A press sends a new ChipPressedEvent. An elevation in props, taken as dp, is passed to
        // assistChipElevation in place of its default.
        AssistChip(
            { onClick(ChipPressedEvent()) },
            scope.slotContent("label") ?: {},
            modifier(scope, props.modifiers),
            props.enabled,
            scope.slotContent("leadingIcon"),
            scope.slotContent("trailingIcon"),
            colors = AssistChipDefaults.assistChipColors(c(k.containerColor), c(k.labelColor), c(k.leadingIconContentColor), c(k.trailingIconContentColor)),
            elevation = props.elevation?.let { AssistChipDefaults.assistChipElevation(it.dp) } ?: AssistChipDefaults.assistChipElevation(),
            border = border(props.border) ?: AssistChipDefaults.assistChipBorder(props.enabled),
        )
    }

    @Composable
    @JvmStatic
    fun FilterChipContent(scope: ContentScope, props: FilterChipProps, onClick: (ChipPressedEvent) -> Unit) {
        val k = props.colors
        // selected drives both the chip's look and its default border. The colors are passed by
        // name, so any FilterChip color not listed keeps the builder's default.
        FilterChip(
            props.selected,
            { onClick(ChipPressedEvent()) },
            scope.slotContent("label") ?: {},
            modifier(scope, props.modifiers),
            props.enabled,
            scope.slotContent("leadingIcon"),
            scope.slotContent("trailingIcon"),
            colors = FilterChipDefaults.filterChipColors(
                containerColor = c(k.containerColor), labelColor = c(k.labelColor), iconColor = c(k.iconColor),
                selectedContainerColor = c(k.selectedContainerColor), selectedLabelColor = c(k.selectedLabelColor),
                selectedLeadingIconColor = c(k.selectedLeadingIconColor), selectedTrailingIconColor = c(k.selectedTrailingIconColor),
            ),
            elevation = props.elevation?.let { FilterChipDefaults.filterChipElevation(it.dp) } ?: FilterChipDefaults.filterChipElevation(),
            border = border(props.border) ?: FilterChipDefaults.filterChipBorder(props.enabled, props.selected),
        )
    }

    @Composable
    @JvmStatic
    fun InputChipContent(scope: ContentScope, props: InputChipProps, onClick: (ChipPressedEvent) -> Unit) {
        val k = props.colors
        // The null in seventh position is InputChip's avatar, left empty; the trailing icon comes
        // after it.
        InputChip(
            props.selected,
            { onClick(ChipPressedEvent()) },
            scope.slotContent("label") ?: {},
            modifier(scope, props.modifiers),
            props.enabled,
            scope.slotContent("leadingIcon"),
            null,
            scope.slotContent("trailingIcon"),
            colors = InputChipDefaults.inputChipColors(
                containerColor = c(k.containerColor), labelColor = c(k.labelColor), leadingIconColor = c(k.leadingIconColor),
                trailingIconColor = c(k.trailingIconColor), selectedContainerColor = c(k.selectedContainerColor),
                selectedLabelColor = c(k.selectedLabelColor), selectedLeadingIconColor = c(k.selectedLeadingIconColor),
                selectedTrailingIconColor = c(k.selectedTrailingIconColor),
            ),
            elevation = props.elevation?.let { InputChipDefaults.inputChipElevation(it.dp) } ?: InputChipDefaults.inputChipElevation(),
            border = border(props.border) ?: InputChipDefaults.inputChipBorder(props.enabled, props.selected),
        )
    }

    @Composable
    @JvmStatic
    fun SuggestionChipContent(scope: ContentScope, props: SuggestionChipProps, onClick: (ChipPressedEvent) -> Unit) {
        val k = props.colors
        // A suggestion chip has a single icon, from the "icon" slot, and no selected state, so its
        // default border depends only on enabled.
        SuggestionChip(
            { onClick(ChipPressedEvent()) },
            scope.slotContent("label") ?: {},
            modifier(scope, props.modifiers),
            props.enabled,
            scope.slotContent("icon"),
            colors = SuggestionChipDefaults.suggestionChipColors(containerColor = c(k.containerColor), labelColor = c(k.labelColor), iconContentColor = c(k.iconContentColor)),
            elevation = props.elevation?.let { SuggestionChipDefaults.suggestionChipElevation(it.dp) } ?: SuggestionChipDefaults.suggestionChipElevation(),
            border = border(props.border) ?: SuggestionChipDefaults.suggestionChipBorder(props.enabled),
        )
    }
}
