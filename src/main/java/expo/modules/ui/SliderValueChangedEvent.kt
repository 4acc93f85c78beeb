package expo.modules.ui

/**
 * Record filled from JS through SliderValueChangedEventDescriptor (fields in its index order).
 */
data class SliderValueChangedEvent(
    var value: Float = 0f,
)
