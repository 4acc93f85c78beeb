package expo.modules.ui

import android.graphics.Color
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/**
 * Props of the surface (ComposeContentAdapter's kind 4): its colors, elevations in dp and border; with
 * [clickable] it sends onClick, and with [checked] set it is a toggle sending onCheckedChange.
 */
class SurfaceProps : Record {
    @Field var color: Color? = null
    @Field var contentColor: Color? = null
    @Field var tonalElevation: Float = 0f
    @Field var shadowElevation: Float = 0f
    @Field var border: SurfaceBorder? = null
    @Field var clickable: Boolean = false
    @Field var checked: Boolean? = null
    @Field var enabled: Boolean = true
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
