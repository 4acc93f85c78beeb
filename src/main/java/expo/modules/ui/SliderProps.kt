package expo.modules.ui

/** Props of the slider (ComposeLambda kind 2's body, SliderUtils): value, range, steps, colors. */
data class SliderProps(
    var value: Float = 0.0f,
    var min: Float = 0.0f,
    var max: Float = 1.0f,
    var steps: Int = 0,
    var enabled: Boolean = true,
    var colors: SliderColors = SliderColors(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
