package expo.modules.ui

import android.graphics.Color
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/**
 * Props of the linear progress indicator (no descriptor file: read by its @Field properties); a null
 * progress makes it indeterminate.
 */
data class LinearProgressIndicatorProps(
    @Field var progress: Float? = null,
    @Field var color: Color? = null,
    @Field var trackColor: Color? = null,
    @Field var strokeCap: String? = null,
    @Field var gapSize: Float? = null,
    @Field var drawStopIndicator: DrawStopIndicatorConfig? = null,
    @Field var modifiers: List<Map<String, Any?>> = emptyList(),
) : Record
