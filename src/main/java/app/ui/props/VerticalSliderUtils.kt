/*
 * Renders an upright slider whose SliderState holds the value clamped to the optional lower and
 * upper limits. A layout modifier plus a rotation stand a horizontal Slider on end. sliderColors,
 * which SliderUtils also uses, merges the JS colours into Material's defaults, and a null colour
 * becomes Color.Unspecified, which copy treats as keeping the default.
 */
package app.ui.props

import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import app.common.ActionHandler
import com.bumptech.glide.e_2
import content.ContentScope
import expo.modules.ui.SliderColors
import expo.modules.ui.SliderValueChangedEvent
import expo.modules.ui.VerticalSliderProps

/**
 * Expo UI's vertical slider (ComposeLambda kind 7's body): Material3's Slider turned upright (its VerticalSlider is
 * internal in 1.4), minimum at the bottom unless reverseDirection; a move goes to JS as onValueChanged.
 */
object VerticalSliderUtils {
    @Composable
    @JvmStatic
    fun VerticalSliderContent(scope: ContentScope, props: VerticalSliderProps) {
        // The limits default to the range ends. The track still spans min to max, but the value
        // never leaves lower to upper: with min 0, max 100 and lowerLimit 20, dragging to 5 stores
        // and reports 20.
        val lower = props.lowerLimit ?: props.min
        val upper = props.upperLimit ?: props.max
        // A change in any key builds a fresh state, dropping the dragged position in favour of the
        // new props.value.
        val state = remember(props.value, props.min, props.max, props.steps, lower, upper) {
            SliderState(props.value.coerceIn(lower, upper), props.steps, null, props.min..props.max).apply {
                onValueChange = { moved ->
                    val value = moved.coerceIn(lower, upper)
                    this.value = value
                    scope.dispatch(ActionHandler("onValueChanged"), SliderValueChangedEvent(value))
                }
            }
        }
        // Rotating by -90 degrees puts the start of the track, the minimum, at the bottom; 90
        // degrees puts it at the top.
        Slider(
            state,
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope)
                .layout { measurable, constraints ->
                    // Measured lying down (its length the height given, or the width where the height is unbounded), then set upright.
                    val length = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.maxWidth
                    val slider = measurable.measure(Constraints(maxWidth = length, maxHeight = constraints.maxWidth))
                    // The reported size swaps width and height, and the offset centres the slider
                    // in that box so rotating about its centre fills it. For example, a 300 by 40
                    // slider gives a 40 by 300 layout placed at (-130, 130), which moves its
                    // centre (150, 20) to (20, 150).
                    layout(slider.height, slider.width) { slider.place((slider.height - slider.width) / 2, (slider.width - slider.height) / 2) }
                }
                .rotate(if (props.reverseDirection) 90f else -90f),
            enabled = props.enabled,
            colors = sliderColors(props.colors),
        )
    }

    /** Material's slider colours with the ones JS set. */
    @Composable
    fun sliderColors(colors: SliderColors) = SliderDefaults.colors().copy(
        thumbColor = e_2.x(colors.thumbColor) ?: Color.Unspecified,
        activeTrackColor = e_2.x(colors.activeTrackColor) ?: Color.Unspecified,
        activeTickColor = e_2.x(colors.activeTickColor) ?: Color.Unspecified,
        inactiveTrackColor = e_2.x(colors.inactiveTrackColor) ?: Color.Unspecified,
        inactiveTickColor = e_2.x(colors.inactiveTickColor) ?: Color.Unspecified,
        disabledThumbColor = e_2.x(colors.disabledThumbColor) ?: Color.Unspecified,
        disabledActiveTrackColor = e_2.x(colors.disabledActiveTrackColor) ?: Color.Unspecified,
        disabledActiveTickColor = e_2.x(colors.disabledActiveTickColor) ?: Color.Unspecified,
        disabledInactiveTrackColor = e_2.x(colors.disabledInactiveTrackColor) ?: Color.Unspecified,
        disabledInactiveTickColor = e_2.x(colors.disabledInactiveTickColor) ?: Color.Unspecified,
    )
}
