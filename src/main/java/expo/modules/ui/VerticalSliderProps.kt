package expo.modules.ui

/**
 * Record filled from JS through VerticalSliderPropsAccessor (fields in its index order).
 */
data class VerticalSliderProps(
    var value: Float = 0.0f,
    var min: Float = 0.0f,
    var max: Float = 1.0f,
    var lowerLimit: Float? = null,
    var upperLimit: Float? = null,
    var steps: Int = 0,
    var enabled: Boolean = true,
    var reverseDirection: Boolean = false,
    var colors: SliderColors = SliderColors(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
