package expo.modules.ui

import android.graphics.Color
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** Props of the horizontal and vertical dividers (DividerContent's bodies): thickness in dp and color. */
class DividerProps : Record {
    @Field var thickness: Float? = null
    @Field var color: Color? = null
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
