/*
 * Renders a horizontal slider from SliderProps and reports each move to JS. The position lives in
 * local state so the thumb follows the finger at once, and each move is also dispatched as
 * onValueChanged.
 */
package app.ui.props

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.common.ActionHandler
import content.ContentScope
import expo.modules.ui.SliderProps
import expo.modules.ui.SliderValueChangedEvent

/** Expo UI's slider (ComposeLambda kind 2's body): Material3's Slider; a move goes to JS as onValueChanged. */
object SliderUtils {
    @Composable
    @JvmStatic
    fun SliderContent(scope: ContentScope, props: SliderProps) {
        // Keyed on props.value, so a new value from JS replaces whatever position the user dragged
        // to.
        var value by remember(props.value) { mutableFloatStateOf(props.value) }
        Slider(
            value,
            { moved ->
                value = moved
                // Sent on every move, not only when the drag ends.
                scope.dispatch(ActionHandler("onValueChanged"), SliderValueChangedEvent(moved))
            },
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            props.enabled,
            valueRange = props.min..props.max,
            steps = props.steps,
            colors = VerticalSliderUtils.sliderColors(props.colors),
        )
    }
}
