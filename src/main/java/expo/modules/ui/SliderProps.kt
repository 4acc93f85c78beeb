package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** Props of the slider (ComposeLambda kind 2's body, SliderUtils): value, range, steps, colors. */
class SliderProps : Record {
    @Field var value: Float = 0.0f
    @Field var min: Float = 0.0f
    @Field var max: Float = 1.0f
    @Field var steps: Int = 0
    @Field var enabled: Boolean = true
    @Field var colors: SliderColors = SliderColors()
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
